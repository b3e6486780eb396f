package com.application.services.partner.soa.soa

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.soa.data.PayoutReport

suspend fun LiveDataScope<Resource<PayoutReport>>.downloadSOAPayout(
    detailsVm: PayoutCycleDetailsVM, startDate: String?, endDate: String?
) {
    // Loading is emitted before the query is built, so observers see it even if the request fails.
    emit(Resource.loading())

    val repository = detailsVm.repo
    val queryMap = HashMap<String, String>()
    queryMap.apply {
        // Only parameters with both a key and a value are forwarded
        detailsVm.selectedFilter?.data?.payoutCycleDetailsData?.cardContainerData?.getPayoutCycleCardMetaData()?.reportDownloadParams?.filter { it.key != null && it.value != null }?.forEach {
            put(it.key ?: "", it.value ?: "")
        }
        // Dates are put after the filter parameters, so they replace any start_date or end_date
        // keys supplied there; a null date is sent as an empty string.
        put("start_date", startDate ?: "")
        put("end_date", endDate ?: "")
    }
    repository.generateSOAReport(queryMap).onSuccess { result ->
        emit(Resource.success(result))
    }.onFailure {
        emit(Resource.error(it.message, throwable = it))
    }
}

/** The payout report of the cycle from [startDate] to [endDate], as loading, then the report or the error. */
fun PayoutCycleDetailsVM.downloadSOAPayoutCoroutine(startDate: String?, endDate: String?) =
    liveData<Resource<PayoutReport>> { downloadSOAPayout(this@downloadSOAPayoutCoroutine, startDate, endDate) }
