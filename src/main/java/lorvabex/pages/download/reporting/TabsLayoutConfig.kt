/*
 * Tab padding: macro at top and bottom, and uneven horizontal padding with mini at the start and
 * base at the end; margins are left as they were.
 */
package lorvabex.pages.download.reporting

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object TabsLayoutConfig : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.apply {
            paddingTop = R.dimen.sushi_spacing_macro
            paddingBottom = R.dimen.sushi_spacing_macro
            paddingStart = R.dimen.sushi_spacing_mini
            paddingEnd = R.dimen.sushi_spacing_base
        }
    }
}
