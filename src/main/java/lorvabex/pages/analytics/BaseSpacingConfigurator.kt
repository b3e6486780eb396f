/*
 * Sets only the start and end margins of a LayoutConfigData to the base spacing dimension
 * resource; the bottom header title uses it.
 */
package lorvabex.pages.analytics

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object BaseSpacingConfigurator : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.apply {
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
        }
    }
}
