/*
 * Retry for the no-content view: it ignores the state data passed in and reloads analytics with
 * the view model's defaultParams.
 */
package lorvabex.pages.analytics

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class NoContentRetryHandler(
    private val fragment: AnalyticsFragment
) : kotlin.Function1<NoContentViewStateData, Unit> {
    override fun invoke(data: NoContentViewStateData) {
        val viewModel = fragment.viewModel
        viewModel.getAnalyticsData(viewModel.defaultParams)
    }
}
