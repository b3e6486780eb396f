/*
 * Layout tweak that sets matching base start and end margins and an extra top margin, and leaves
 * the bottom margin as it was.
 */
package lorvabex.pages.download.reporting

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object ExtraSpacingLayoutConfig : (LayoutConfigData) -> Unit {
    override fun invoke(lc: LayoutConfigData) {
        lc.apply {
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
            marginTop = R.dimen.sushi_spacing_extra
        }
    }
}
