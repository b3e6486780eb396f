/*
 * Builds the parameter map for a payout statement report from the selected radio option, the
 * request's dates, the option's postback parameters and the first download format, then asks the
 * repository to generate the report and publishes the result through reportResourceSource.
 */
package com.application.services.partner.soa

import com.application.services.partner.data.Resource
import com.application.services.partner.R
import com.application.services.partner.soa.soa.data.PayoutReport
import com.application.services.partner.soa.soa.data.DownloadTypeSubOptionData
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.utils.AppContextHolder

/**
 * Publishes loading first, so every exit below replaces it with either success or error. Runs off the main thread,
 * so the states are posted.
 */
suspend fun EmailPayoutReportVM.downloadSoaPayout() {
    reportResourceSource.postValue(Resource.loading())
    // Only the first selected TextWithRightRadioModel counts; with no list or no selection the
    // flow ends in an error without sending any request.
    val data = rvData.value?.filterIsInstance<TextWithRightRadioModel>()
        ?.find { it.isSelected }
    if (data == null) {
        reportResourceSource.postValue(Resource.error(
            message = AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
        ))
        return
    }
    val pData = (data.extraData as? DownloadTypeSubOptionData)
    val finalData = hashMapOf<String, String>()
    // For the "custom_date" option the dates come from requestData, and a missing date becomes an
    // empty string.
    if (pData?.id == "custom_date") {
        requestData.run {
            finalData["start_date"] = (startDate.orEmpty())
            finalData["end_date"] = (endDate.orEmpty())
        }
    }
    pData?.postbackParams?.let { map ->
        // Only entries with both a key and a value are forwarded
        map.filter { it.key != null && it.value != null }.entries.forEach {
            if (it.key == "start_date" || it.key == "end_date") {
                // Postback start_date and end_date are skipped for "custom_date", so they cannot
                // overwrite the dates chosen in requestData; for any other option they are copied.
                if (pData.id != "custom_date") {
                    finalData[it.key.orEmpty()] = (it.value.orEmpty())
                }
            } else {
                finalData[it.key.orEmpty()] = (it.value.orEmpty())
            }
        }
    }
    (reportData?.downloadFormats?.firstOrNull())?.let { firstDate ->
        finalData[firstDate.key.orEmpty()] = firstDate.value.orEmpty()
    }
    repository.generateSOAReport(finalData).onSuccess {
        reportResourceSource.postValue(Resource.success<PayoutReport>(it))
    }.onFailure {
        // Uses the throwable's message, or the generic error string when that message is null.
        reportResourceSource.postValue(Resource.error(
            message = it.message
                ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong),
            throwable = it
        ))
    }
}
