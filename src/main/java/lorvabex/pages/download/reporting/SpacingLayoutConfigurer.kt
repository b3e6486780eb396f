/*
 * A (LayoutConfigData) -> Unit layout config lambda that sets padding only, as dimen resource ids:
 * base spacing at start and end, mini spacing at top and bottom.
 */
package lorvabex.pages.download.reporting

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object SpacingLayoutConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.paddingStart = R.dimen.sushi_spacing_base
        data.paddingEnd = R.dimen.sushi_spacing_base
        data.paddingTop = R.dimen.sushi_spacing_mini
        data.paddingBottom = R.dimen.sushi_spacing_mini
    }
}
