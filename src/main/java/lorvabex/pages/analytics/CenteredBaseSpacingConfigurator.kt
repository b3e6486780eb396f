/*
 * Gives a LayoutConfigData base start and end padding, as dimension resource ids, and centers its
 * content with Gravity.CENTER; the top header's right button uses it.
 */
package lorvabex.pages.analytics

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object CenteredBaseSpacingConfigurator : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.apply {
            paddingStart = R.dimen.sushi_spacing_base
            paddingEnd = R.dimen.sushi_spacing_base
            gravity = Gravity.CENTER
        }
    }
}
