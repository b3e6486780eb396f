/*
 * Refreshes the rejection reason distribution widget for a new date range from a
 * DeliveredOrderDetailsVM coroutine. It posts loading to detailsLiveData and fetches through the
 * repository. On success it edits both row objects in place and posts them with their positions.
 * On failure it posts only the error message.
 */
package com.application.services.partner.statistics.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.data.deliveredOrderDetails.UpdatedMealtimeDistribution
import com.application.services.partner.statistics.data.resops.ResOpsDateRange
import com.application.services.partner.statistics.viewrenderer.HeaderDateRangeData
import com.application.services.partner.statistics.viewrenderer.MealtimeDistributionRvData

suspend fun DeliveredOrderDetailsVM.updateRejectionReasonDistribution(
    resOpsDateRange: ResOpsDateRange,
    headerDateRangeRvData: HeaderDateRangeData?,
    reasonsDistributionRvData: MealtimeDistributionRvData?,
    headerDateRangePos: Int?,
    headerDateRangeEndPos: Int?
) {
    // Loading keeps the current data, so rows already shown stay visible during the fetch.
    detailsLiveData.value = Resource.loading(detailsLiveData.value?.data)
    val result = repository.updateRejectionReasonDistribution(resOpsDateRange)
    if (result.isSuccess) {
        // This data goes through the same mealtime binder and is posted in the same
        // UpdatedMealtimeDistribution shape, so one result type carries both distribution widgets.
        val data = result.getOrThrow().rejectionReasonDistribution
        // Null row objects are skipped but still reported as null in the success value.
        headerDateRangeRvData?.apply {
            widgetId = 4
            startDate = data?.startDate?.defaultText
            endDate = data?.endDate?.defaultText
        }
        reasonsDistributionRvData?.apply {
            widgetType = 4
            DeliveredOrderDetailsViewModel.bindMealtimeDistribution(this@updateRejectionReasonDistribution, this, data)
        }
        detailsLiveData.value = Resource.success(
            UpdatedMealtimeDistribution(
                headerDateRangePos = headerDateRangePos,
                headerDateRangeRvData = headerDateRangeRvData,
                mealtimeDistributionPos = headerDateRangeEndPos,
                mealtimeDistributionRvData = reasonsDistributionRvData
            )
        )
    }
    // Only a failed Result has an exception, so the success value is never overwritten here.
    result.exceptionOrNull()?.let {
        detailsLiveData.value = Resource.error(it.message, null)
    }
}
