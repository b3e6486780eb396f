/*
 * Ignores both views and sends the bottom header's click action from the current state to the view
 * model, which gets null when there is no bottom header.
 */
package lorvabex.pages.analytics

class HeaderActionClickListener(
    private val fragment: AnalyticsFragment
) : kotlin.Function2<android.view.View, android.view.View, Unit> {
    override fun invoke(v: android.view.View, it: android.view.View) {
        fragment.viewModel.handleClickAction(fragment.viewModel.state.value.headerBottomContainer?.clickAction)
    }
}
