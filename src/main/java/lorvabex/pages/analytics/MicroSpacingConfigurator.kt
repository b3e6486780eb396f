/*
 * Sets only the top margin of a LayoutConfigData to the micro spacing dimension resource; the
 * bottom header subtitle uses it.
 */
package lorvabex.pages.analytics

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object MicroSpacingConfigurator : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.marginTop = R.dimen.sushi_spacing_micro
    }
}
