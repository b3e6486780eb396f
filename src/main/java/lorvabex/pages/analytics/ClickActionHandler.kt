/*
 * Passes every click action the fragment receives to its tracker.
 */
package lorvabex.pages.analytics

import com.application.services.uikit.utils.ClickAction

class ClickActionHandler(
    private val fragment: AnalyticsFragment
) : kotlin.Function1<ClickAction, Unit> {
    override fun invoke(clickAction: ClickAction) {
        fragment.tracker.handleClick(clickAction)
    }
}
