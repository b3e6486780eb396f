/*
 * Loads the worst-dishes statistics for a date range and publishes them through growthTipsState,
 * following the same steps as the top-dishes loader. After setting a loading state, it copies the
 * result's date labels into the header object. An image URL clears the list and is sent as an
 * error event; otherwise the caller's list is refilled with dish rows and posted with the tip
 * info. A failure posts an error with null data.
 */
package com.application.services.partner.statistics.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.data.resops.ResOpsDateRange
import com.application.services.partner.statistics.viewrenderer.HeaderDateRangeData
import com.application.services.partner.statistics.viewrenderer.TopDishRvData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

suspend fun StatisticsHomeFragmentViewModel.updateWorstDishes(
    resOpsDateRange:ResOpsDateRange,
    headerDateRangeData:HeaderDateRangeData?,
    items: MutableList<ListItem>?,
):Unit{
    growthTipsState.value = Resource.loading(growthTipsState.value?.data)
    repository.updateWorstDishes(resOpsDateRange)
        .onSuccess { response ->
            response.worstDishes?.startDate?.defaultText.let { headerDateRangeData?.startDate = it }
            // As with the start date, a null end-date text still overwrites the header field.
            response.worstDishes?.endDate?.defaultText.let { headerDateRangeData?.endDate = it }
            response.worstDishes?.imgUrl?.let { url ->
                items?.clear()
                // In this branch growthTipsState is left in its loading state.
                errorEvent.value = url
            } ?:run {
                items?.clear()
                // The caller's list is reused as the backing list for the dish rows
                val data = items as MutableList<TopDishRvData>?
                data?.clear()
                // Each entry, even a null one, becomes a non-heading row of type 10 whose fields
                // may be null.
                response.worstDishes?.listOfTopDishes?.forEach {  item ->
                    data?.add(
                        TopDishRvData(
                            menuItem = item?.dishName,
                            revenueContribution = item?.revenueContribution,
                            quantitySold = item?.quantitySold,
                            isTableHeading = false,
                            type = 10
                        )
                    )
                }
                // A null items argument posts success with an empty list.
                growthTipsState.value = Resource.success(Pair(data.orEmpty(), response.worstDishes?.tipInfo))
            }

        }
        .onFailure { throwable -> growthTipsState.value = Resource.error(throwable.message, null) }
}
