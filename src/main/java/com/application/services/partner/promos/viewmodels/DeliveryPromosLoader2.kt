package com.application.services.partner.promos.viewmodels

import android.os.Bundle
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.promos.models.network.deliverypromos.DeliveryPromosResponse2
import com.application.services.partner.promos.models.network.deliverypromos.FilterData
import com.application.services.partner.ui.viewmodels.LoadState

/**
 * Loads one page of delivery promos into the view model's paging, list and filter state.
 */
class DeliveryPromosLoader2(private val viewModel: PromoHistoryVM) {

    /**
     * Asks one page of past promos ([pageSize] promos from [pageNumber] on) and hands [onSuccess]
     * its rows and whether a full page came back (so more may follow), or [onError] the failure.
     * [bundle1] carries no query of its own: the call takes only the page, its size and the
     * archived flag.
     */
    suspend fun invoke(
        pageSize: Int,
        pageNumber: Int,
        bundle1: Bundle?,
        onSuccess: (PromoHistoryPage) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        viewModel.promosRepository.getDeliveryPromos(
            page = pageNumber,
            pageSize = pageSize,
            archived = 1,
            refresh = false
        ).onSuccess { response ->
            val promos = response.data?.deliveryPromosData
            // The first page also carries the filter groups that the history's filter sheet offers.
            if (pageNumber == 0) response.data?.filterData?.let { viewModel.filterMap = filterMapOf(it) }
            val rows = viewModel.getCurator().buildItems(
                origin = "campaign_history_page",
                dataList = promos?.toMutableList(),
            )
            onSuccess(PromoHistoryPage(hasMore = (promos?.size ?: 0) >= pageSize, promosList = rows))
        }.onFailure(onError)
    }

    /** One category per filter group (the first preselected), as [load] builds them. */
    private fun filterMapOf(groups: List<FilterData>) = groups.withIndex().associate { (index, group) ->
        FilterCategory(title = group.categoryName.orEmpty(), isSelected = index == 0) to group.filters?.map { filter ->
            FilterTypeItem.FilterCheckBoxItem(filter.displayText.orEmpty(), "1", filter.value.orEmpty(),
                viewModel.selectedFilters?.any { it.filterValue == filter.value } == true)
        }.orEmpty()
    }

    suspend fun load() {
        // Marks the load as success while keeping the data already shown.
        viewModel.promosResultLive.value = Resource.success(viewModel.promosResultLive.value?.data)

        val result: Result<DeliveryPromosResponse2> =
            viewModel.promosRepository.getDeliveryPromos(
                page = viewModel.pageNumber,
                pageSize = viewModel.PAGE_SIZE,
                archived = 1,
                refresh = false
            )
        if (result.isSuccess) {
            val apiResponse = result.getOrThrow()
            val receivedSize = apiResponse.data?.deliveryPromosData?.size ?: 0
            // Only a full page implies more data. If the last page is exactly PAGE_SIZE long, one
            // more request is made and returns nothing.
            viewModel.hasMore = receivedSize >= viewModel.PAGE_SIZE
            viewModel.loadState.apply {
                // The list is replaced only on a fresh load that returned items, so an empty
                // refresh keeps the old items on screen.
                if (!equals(LoadState.LOAD_MORE) && receivedSize > 0) {
                    viewModel.promosList.clear()
                }
            }
            viewModel.getCurator().buildItems(
                origin = "campaign_history_page",
                dataList = apiResponse.data?.deliveryPromosData?.toMutableList(),
            ).run {
                viewModel.promosList.addAll(this)
            }

            // Filters are rebuilt only on the first, non-paging load, so that later pages do not
            // reset the user's selections.
            if (viewModel.pageNumber == 0 && viewModel.loadState != LoadState.LOAD_MORE) {
                apiResponse.data?.filterData?.toMutableList()?.run {
                    var selectedFilters: List<FilterTypeItem.FilterCheckBoxItem>? = viewModel.selectedFilters
                    // One category per filter group (the first one preselected); a filter is checked
                    // when its value is among the currently selected filters.
                    viewModel.filterMap = this@run.withIndex().associate { (index, filterData) ->
                        FilterCategory(
                            title = filterData.categoryName.orEmpty(),
                            isSelected = index == 0
                        ) to filterData.filters?.map { filter ->
                            FilterTypeItem.FilterCheckBoxItem(
                                filter.displayText.orEmpty(),
                                "1",
                                filter.value.orEmpty(),
                                selectedFilters?.any { it.filterValue == filter.value } == true
                            )
                        }.orEmpty()
                    }
                }
            }
            // pageNumber advances by the number of items received, not by one, so it acts as an
            // offset: two full pages of 20 leave it at 40.
            viewModel.pageNumber += receivedSize
            viewModel.filterPromosList()
            viewModel.updateEmptyState()
        }
        result.onFailure {
            // Failure keeps the previously loaded data alongside the error message.
            viewModel.promosResultLive.value = Resource.error(
                message = it.message,
                data = viewModel.promosResultLive.value?.data
            )
            viewModel.updateEmptyState()
        }
    }
}
