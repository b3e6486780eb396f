/*
 * Runs one load of download reporting data for the view model and writes the outcome into its
 * state. It sets isLoading, then picks one of two repository calls based on a remote config flag.
 * A successful payload goes to curateDownloadReportingData, while a failure clears isLoading and
 * posts the error message. It reads and writes the view model's mutableState and repo directly and
 * keeps no state beyond the request inputs.
 */
package lorvabex.pages.download.reporting

import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.PartnerSettings
import kotlinx.coroutines.flow.update
import lorvabex.data.DownloadReportingRequestData

internal class GetDownloadDataCoroutine(
    private val viewModel: DownloadReportingViewModel,
    private val ids: List<String>?,
    private val tags: List<String>?,
    private val queryParams: Map<String, String>
) {

    suspend operator fun invoke() {
        viewModel.mutableState.update { it.copy(isLoading = true) }
        // With the flag off, only queryParams are sent. With it on, ids and tags become request
        // fields, null lists become empty lists and a missing resId becomes an empty string.
        val responseResult: Result<DownloadReportingResponse> = if (!RemoteConfigHelper.isDownloadReportingRequestEnabled()) {
            viewModel.repo.getDownloadData(
                map = queryParams
            )
        } else {
            viewModel.repo.getDownloadDataResponse(
                data = DownloadReportingRequestData(
                    selectedResIds = ids ?: emptyList(),
                    selectedTabIds = tags ?: emptyList(),
                    resId = PartnerSettings.resId.orEmpty()
                )
            )
        }


        // The two branches never both run, because exceptionOrNull is null for a successful
        // Result. A failure whose exception has no message still clears isLoading but sets
        // errorMessage to null.
        responseResult.onSuccess {
            viewModel.curateDownloadReportingData(
                it.downloadData
            )
        }

        // Handling Errors
        responseResult.exceptionOrNull()
            ?.let { throwable ->
                viewModel.mutableState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        errorMessage = throwable.message?.let { message -> OneShotValue(message) }
                    )
                }
            }
    }
}
