/*
 * Runs the reporting home request inside a liveData builder: it clears the no-content state, emits
 * loading, and calls the repository. On success it stores the tab data and metadata on the view
 * model, updates the sticky header, emits the snippets the view model builds, and then handles the
 * fab data. On failure it passes the error to the view model and emits an error with no data.
 */
package lorvabex.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource

class ReportingHomeFetchLambda(
    private val viewModel: ReportingVM,
    private val outletId: String,
    private val filters: Map<String, String>?,
    private val dateRange: String?,
    private val timeZone: String
) {

    suspend fun invoke(liveDataBuilder: LiveDataScope<Resource<Any>>) {
        viewModel.showNoContent(null)
        liveDataBuilder.emit(Resource.loading())
        // A null filter map or date range is sent as an empty map or empty string; dateRange goes
        // in startDate and timeZone in endDate.
        val rsp = viewModel.repo.getReportingHome(
            id = outletId,
            filterMap = filters.orEmpty(),
            startDate = dateRange.orEmpty(),
            endDate = timeZone
        )
        rsp.onSuccess {
            viewModel.reportingTabData = it
            viewModel.updateStickyHeader(it.stickyHeader)
            viewModel.reportingMetaData = it.metaData
            val snippets = viewModel.buildSnippets(it)
            liveDataBuilder.emit(Resource.success(snippets))
            // The fab data is read back from reportingTabData, which was set at the start of this
            // success block.
            viewModel.handleFabData(viewModel.reportingTabData?.fabData)
        }.onFailure {
            viewModel.showError(it)
            liveDataBuilder.emit(Resource.error(data = null, message =  it.message))
        }
    }
}
