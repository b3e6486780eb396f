/*
 * Builds a query map from the caller's parameters and the view model's selections, asks the
 * repository to download a report, and writes the outcome into the view model's state flow.
 * Loading is switched on before the call and off on both success and failure. Success stores any
 * dialog data and sends an analytics event. Failure stores the error message.
 */
package lorvabex.pages.download.reporting

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.PartnerSettings
import kotlinx.coroutines.flow.update

internal suspend fun downloadReportCoroutine(
    viewModel: DownloadReportingViewModel,
    customParams: Map<String, String>?,
    selectedResIds: List<String>?
){
    // Later writes overwrite earlier ones, so view-model values replace customParams on the same
    // key. A repeated key keeps its first insertion position in this linked map but takes the
    // later value.
    val queryMap = linkedMapOf<String, String>()
    customParams?.let(queryMap::putAll)
    viewModel.tabIdentifier?.let {
        queryMap[it.first] = it.second
    }
    viewModel.reportTypeValue?.let {
        queryMap[it.first] = it.second
    }
    viewModel.reportViewTypeValue?.let {
        queryMap[it.first] = it.second
    }
    viewModel.reportTypeOptions?.let(queryMap::putAll)
    // A null or empty list adds no key; ["12", "34"] becomes "12,34".
    selectedResIds?.takeIf(List<String>::isNotEmpty)?.let {
        queryMap["selected_res_ids"] = it.joinToString(",")
    }
    viewModel.mutableState.update {
        it.copy(isLoading = true)
    }
    viewModel.repo.downloadReport(queryMap)
        .onSuccess { response ->
            viewModel.mutableState.update {
                it.copy(
                    isLoading = false,
                    dialog = response.dialogData?.let { OneShotValue(it) }
                )
            }

            // When dialogData is null, its three tags are null; the last tag is the map's values
            // in insertion order.
            AnalyticsEvent(
                eventName = "event_download_report_request",
                tags = arrayOf(
                    "download_report_screen",
                    PartnerSettings.resId,
                    response.dialogData?.title,
                    response.dialogData?.subTitle,
                    response.dialogData?.subTitle2,
                    queryMap.values.toString()
                )
            )
                .send()

        }.onFailure { error ->
            viewModel.mutableState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = error.message?.let { OneShotValue(it) }
                )
            }
        }

}
