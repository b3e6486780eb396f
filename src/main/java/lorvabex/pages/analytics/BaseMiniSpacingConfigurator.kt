/*
 * Sets a LayoutConfigData to base start and end padding, mini top and bottom padding and a mini
 * top margin, all as dimension resource ids; the top header title uses it.
 */
package lorvabex.pages.analytics

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object BaseMiniSpacingConfigurator : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.apply {
            paddingStart = R.dimen.sushi_spacing_base
            paddingEnd = R.dimen.sushi_spacing_base
            paddingTop = R.dimen.sushi_spacing_mini
            paddingBottom = R.dimen.sushi_spacing_mini
            marginTop = R.dimen.sushi_spacing_mini
        }
    }
}
