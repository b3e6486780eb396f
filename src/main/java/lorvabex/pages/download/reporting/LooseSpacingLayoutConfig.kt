/*
 * Layout tweak that sets base start and end margins and a loose top margin, and leaves the bottom
 * margin as it was.
 */
package lorvabex.pages.download.reporting

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object LooseSpacingLayoutConfig : (LayoutConfigData) -> Unit {
    override fun invoke(lc: LayoutConfigData) {
        lc.apply {
            marginEnd = R.dimen.sushi_spacing_base
            marginStart = R.dimen.sushi_spacing_base
            marginTop = R.dimen.sushi_spacing_loose
        }
    }
}
