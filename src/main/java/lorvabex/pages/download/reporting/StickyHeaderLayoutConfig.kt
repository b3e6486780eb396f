/*
 * Gives a sticky header mini vertical padding and base horizontal padding, and turns the text
 * config's alignment string into a Gravity value.
 */
package lorvabex.pages.download.reporting

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.uikit.utils.LayoutConfigData

class StickyHeaderLayoutConfig(private val mConfig: ZMTextConfig) : (LayoutConfigData) -> Unit {

    override fun invoke(data: LayoutConfigData) {
        with(data) {
            paddingTop = R.dimen.sushi_spacing_mini
            paddingBottom = R.dimen.sushi_spacing_mini
            paddingStart = R.dimen.sushi_spacing_base
            paddingEnd = R.dimen.sushi_spacing_base

            // Matching is exact and case-sensitive: "right" becomes END, and "left" or any other
            // unmatched value falls back to START.
            gravity = when (mConfig.alignment) {
                "bottom" -> Gravity.BOTTOM
                "center" -> Gravity.CENTER
                "top" -> Gravity.TOP
                "right" -> Gravity.END
                else -> Gravity.START
            }

        }
    }
}
