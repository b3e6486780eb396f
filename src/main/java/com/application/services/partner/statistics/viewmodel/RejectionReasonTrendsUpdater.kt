/*
 * Reloads rejection reason trends for a chosen interval. It posts loading to rvDataLiveData,
 * fetches through the repository, and on success gives the trends to updateRvData with tag 7.
 */
package com.application.services.partner.statistics.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.data.TimeInterval
import com.application.services.partner.statistics.viewrenderer.HeaderTabsRvData

suspend fun DeliveredOrderDetailsVM.updateRejectionReasonTrends(
    interval: Int?,
    headerPos: Int?,
    headerTabsRvData: HeaderTabsRvData,
    headerPos2: Int
) {
    rvDataLiveData.value = Resource.loading(rvDataLiveData.value?.data)
    // The nullable headerPos goes into TimeInterval with the interval, while headerPos2 is the row
    // position given to updateRvData.
    val result = repository.updateRejectionReasonTrends(TimeInterval(interval, headerPos))
    if (result.isSuccess) {
        DeliveredOrderDetailsViewModel.updateRvData(
            this, headerTabsRvData, result.getOrThrow().rejectionReasonTrends, interval, headerPos2, 7
        )
    }
    result.exceptionOrNull()?.let {
        rvDataLiveData.value = Resource.error(it.message, null)
    }
}
