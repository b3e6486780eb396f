package lorvabex.fragment

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class ReportingContentStateHandler(
    private val fragment: ReportingFragment
) : Function1<NoContentViewStateData, Unit> {
    /**
     * A retry refetches with the view model's current start date, filters, end date and reporting
     * id.
     */
    override fun invoke(p1: NoContentViewStateData) {
        val viewModel = fragment.viewModel
        fragment.fetchReportingData(
            viewModel?.startDate,
            viewModel?.filterParams,
            viewModel?.endDate,
            viewModel?.reportingId,
            viewModel?.selectedFilterItems
        )
    }
}
