/*
 * Runs the outlet breakdown request inside a liveData builder and emits a loading value, then
 * either a success value with the built card rows or an error value carrying the failure message.
 * It calls the view model's updateConnectionState before the request and again once the result is
 * known. On success it stores the response header containers on the view model, then hands row
 * building to OutletBreakdownSnippetsLambda on Dispatchers.Default.
 */
package lorvabex.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OutletBreakdownFetchLambda(
    private val viewModel: ReportingOutletBreakdownVM,
    private val dateRange: String,
    private val filter1: String?,
    private val filter2: String?,
    private val filter3: String?
)  {

    suspend fun invoke(liveDataBuilder: LiveDataScope<Resource<Any>>)  {
        viewModel.updateConnectionState(false, true)
        liveDataBuilder.emit(Resource.loading())

        val data = viewModel.repo.getReportingOutletBreakdown(
            dateRange,
            filter1.orEmpty(),
            filter2.orEmpty(),
            filter3.orEmpty()
        )

        data.onSuccess { response ->
            viewModel.topContainer = response.header?.topContainerData
            viewModel.bottomContainer = response.header?.bottomContainer
            val snippets = withContext(Dispatchers.Default) {
                OutletBreakdownSnippetsLambda(response, viewModel).invoke()
            }
            liveDataBuilder.emit(Resource.success(snippets))
            viewModel.updateConnectionState(false, false)
        }.onFailure {
            viewModel.updateConnectionState(true, true)
            liveDataBuilder.emit(Resource.error(message =  it.message))
        }
    }
}
