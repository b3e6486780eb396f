/*
 * Refreshes the mealtime distribution widget for a new date range from a DeliveredOrderDetailsVM
 * coroutine. It posts loading to detailsLiveData and fetches through the repository. On success it
 * edits the header and distribution row objects in place and posts them with their positions as
 * one success value. On failure it posts an error instead.
 */
package com.application.services.partner.statistics.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.data.deliveredOrderDetails.UpdatedMealtimeDistribution
import com.application.services.partner.statistics.data.resops.ResOpsDateRange
import com.application.services.partner.statistics.viewrenderer.HeaderDateRangeData
import com.application.services.partner.statistics.viewrenderer.MealtimeDistributionRvData

suspend fun DeliveredOrderDetailsVM.updateMealtimeDistribution(
    resOpsDateRange: ResOpsDateRange,
    headerDateRangeRvData: HeaderDateRangeData?,
    mealtimeDistributionRvData: MealtimeDistributionRvData?,
    headerDateRangePos: Int?,
    headerDateRangeEndPos: Int?
) {
    // Loading keeps the current data, so rows already shown stay visible while the fetch runs.
    detailsLiveData.value = Resource.loading(detailsLiveData.value?.data)
    val result = repository.updateMealtimeDistribution(resOpsDateRange)
    if (result.isSuccess) {
        val data = result.getOrThrow().mealtimeDistribution
        // Either row object may be null; a null one is skipped here but still passed on as null in
        // the result.
        headerDateRangeRvData?.apply {
            widgetId = 3
            startDate = data?.startDate?.defaultText
            endDate = data?.endDate?.defaultText
        }
        mealtimeDistributionRvData?.apply {
            widgetType = 3
            DeliveredOrderDetailsViewModel.bindMealtimeDistribution(this@updateMealtimeDistribution, this, data)
        }
        // headerDateRangeEndPos is the position reported for the distribution row.
        detailsLiveData.value = Resource.success(
            UpdatedMealtimeDistribution(
                headerDateRangePos = headerDateRangePos,
                headerDateRangeRvData = headerDateRangeRvData,
                mealtimeDistributionPos = headerDateRangeEndPos,
                mealtimeDistributionRvData = mealtimeDistributionRvData
            )
        )
    }
    // A successful Result has no exception, so only one of success or error is ever posted.
    result.exceptionOrNull()?.let {
        detailsLiveData.value = Resource.error(it.message, null)
    }
}
