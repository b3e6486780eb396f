/*
 * On click, ignores both views and calls AnalyticsFragment.syncHeader for the fragment.
 */
package lorvabex.pages.analytics

class HeaderClickListener(
    private val fragment: AnalyticsFragment
) : kotlin.Function2<android.view.View, android.view.View, Unit> {
    override fun invoke(v: android.view.View, it: android.view.View) {
        AnalyticsFragment.syncHeader(fragment)
    }
}
