/*
 * A (LayoutConfigData) -> Unit that can be passed as a layout config lambda. It sets base spacing
 * dimen ids for horizontal padding and margins, and sets marginFromConfig to the plain number 16.
 */
package lorvabex.pages.download.reporting

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object ListLayoutConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.marginFromConfig = 16
        data.paddingStart = R.dimen.sushi_spacing_base
        data.paddingEnd = R.dimen.sushi_spacing_base
        data.marginStart = R.dimen.sushi_spacing_base
        data.marginEnd = R.dimen.sushi_spacing_base
    }
}
