package lorvabex.pages.analytics

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class NoContentBinder(
    private val fragment: AnalyticsFragment
) : kotlin.Function1<NoContentViewStateData, Unit> {
    override fun invoke(data: NoContentViewStateData) {
        // Each bind installs a fresh retry handler tied to this fragment.
        fragment.binding?.noContentView?.setStateData(data, NoContentRetryHandler(fragment))
    }
}
