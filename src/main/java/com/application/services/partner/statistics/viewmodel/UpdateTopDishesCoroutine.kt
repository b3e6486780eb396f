/*
 * Loads the top-dishes statistics for a date range and publishes them through the view model's
 * tipsState. It sets a loading state, awaits the repository, and copies the response's date labels
 * into the given header object. It then either sends an image URL as a toast event or refills the
 * caller's list with dish rows and posts them with the tip info. A failure posts an error.
 */
package com.application.services.partner.statistics.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.data.resops.ResOpsDateRange
import com.application.services.partner.statistics.viewrenderer.HeaderDateRangeData
import com.application.services.partner.statistics.viewrenderer.TopDishRvData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

suspend fun StatisticsHomeFragmentViewModel.updateTopDishes(
    resOpsDateRange: ResOpsDateRange,
    headerDateRangeData:HeaderDateRangeData?,
    items: MutableList<ListItem>?,
): Unit {
    // Carrying over the previous data keeps the last result available while loading.
    tipsState.value = Resource.loading(tipsState.value?.data)
    repository.updateTopDishes(resOpsDateRange)
        .onSuccess { response ->
            response.topDishes?.startDate?.defaultText.let { headerDateRangeData?.startDate = it }
            response.topDishes?.endDate?.defaultText.let { headerDateRangeData?.endDate = it }
            // When an image URL is present, no rows are built and tipsState is left in its loading
            // state.
            response.topDishes?.imgUrl?.let { url ->
                items?.clear()
                toastEvent.value = url
            } ?:run {
                // The caller's list is reused as the backing list for the dish rows
                val data = items as MutableList<TopDishRvData>?
                data?.clear()
                response.topDishes?.listOfTopDishes?.forEach { item ->
                    data?.add(
                        TopDishRvData(
                            menuItem = item?.dishName,
                            revenueContribution = item?.revenueContribution,
                            quantitySold = item?.quantitySold,
                            isTableHeading = false,
                            type = 2
                        ))
                }
                // Posts an empty list if items was null.
                tipsState.value = Resource.success(Pair(data.orEmpty(), response.topDishes?.tipInfo))
            }
        }
        .onFailure { throwable -> tipsState.value = Resource.error(throwable.message, data = null) }
}
