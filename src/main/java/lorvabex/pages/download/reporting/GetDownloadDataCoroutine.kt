package lorvabex.pages.download.reporting

import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.utils.Event
import com.application.services.partner.utils.MerchantUtils
import kotlinx.coroutines.flow.update
import lorvabex.data.DownloadReportingRequest

internal class GetDownloadDataCoroutine(
    private val viewModel: DownloadReportingViewModel,
    private val ids: List<String>?,
    private val tags: List<String>?,
    private val queryParams: Map<String, String>
) {

    suspend operator fun invoke() {
        // Loading is set before the request; on success this function leaves the flag alone, so
        // curateDownloadReportingData has to clear it.
        viewModel.stateFlow.update { it.copy(isLoading = true) }
        // When the remote flag is off, the query map is sent; when it is on, the ids, tags and
        // current merchant are sent as a request body, with null lists sent as empty.
        val responseResult: Result<DownloadReportingResponse> = if (!RemoteConfigHelper.isDownloadReportingRequestEnabled()) {
            viewModel.repository.getDownloadReportingData(
                queryMap = queryParams
            )
        } else {
            viewModel.repository.getDownloadReportingDataByRequest(
                downloadReportingRequest = DownloadReportingRequest(
                    ids = ids ?: emptyList(),
                    tags = tags ?: emptyList(),
                    currentMerchantId = MerchantUtils.getCurrentMerchantId()
                )
            )
        }


        // Success and failure are checked separately; only one of the two blocks runs for a given
        // result.
        responseResult.onSuccess {
            viewModel.curateDownloadReportingData(
                it.data
            )
        }

        // Handling Errors
        responseResult.exceptionOrNull()
            ?.let { throwable ->
                viewModel.stateFlow.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        errorMessage = Event(throwable.message)
                    )
                }
            }
    }
}
