/*
 * On each change, hands the no-content state to noContentView with a new retry handler. Nothing
 * happens while the binding is null.
 */
package lorvabex.pages.analytics

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class NoContentBinder(
    private val fragment: AnalyticsFragment
) : androidx.lifecycle.Observer<NoContentViewStateData?> {
    override fun onChanged(data: NoContentViewStateData?) {
        fragment.binding?.noContentView?.setStateData(data, NoContentRetryHandler(fragment))
    }
}
