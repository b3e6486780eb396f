/*
 * Reloads rejected-order trends for a chosen interval. It posts loading to rvDataLiveData, fetches
 * through the repository, and on success passes the trends, header row and position to
 * updateRvData with tag 6.
 */
package com.application.services.partner.statistics.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.data.TimeInterval
import com.application.services.partner.statistics.viewrenderer.HeaderTabsRvData

suspend fun DeliveredOrderDetailsVM.updateRejectedOrderTrends(
    interval: Int?,
    headerTabsRvData: HeaderTabsRvData,
    headerPos: Int
) {
    // Loading keeps the previous rows so the list is not cleared during the fetch.
    rvDataLiveData.value = Resource.loading(rvDataLiveData.value?.data)
    val result = repository.updateRejectedOrderTrends(TimeInterval(interval))
    if (result.isSuccess) {
        DeliveredOrderDetailsViewModel.updateRvData(
            this, headerTabsRvData, result.getOrThrow().rejectedOrderTrends, interval, headerPos, 6
        )
    }
    result.exceptionOrNull()?.let {
        rvDataLiveData.value = Resource.error(it.message, null)
    }
}
