/*
 * Reloads delivered-order trends for a chosen interval. It posts loading to rvDataLiveData,
 * fetches through the repository, and on success hands the trends, header row and position to
 * updateRvData with tag 5.
 */
package com.application.services.partner.statistics.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.data.TimeInterval
import com.application.services.partner.statistics.viewrenderer.HeaderTabsRvData

suspend fun DeliveredOrderDetailsVM.updateOrderTrendsInterval(
    interval: Int?,
    headerTabsRvData: HeaderTabsRvData,
    headerPos: Int
) {
    rvDataLiveData.value = Resource.loading(rvDataLiveData.value?.data)
    val result = repository.updateOrderDeliveredTrends(TimeInterval(interval))
    if (result.isSuccess) {
        DeliveredOrderDetailsViewModel.updateRvData(
            this, headerTabsRvData, result.getOrThrow().deliveredOrderTrends, interval, headerPos, 5
        )
    }
    // Only a failed Result carries an exception, so this never follows a success post.
    result.exceptionOrNull()?.let {
        rvDataLiveData.value = Resource.error(it.message, null)
    }
}
