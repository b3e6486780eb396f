/*
 * Pages through promo history from the repository, keeps every loaded promo in promosList and
 * publishes a status-filtered view of it through promosResult. refreshPromos requests a page and
 * appends it, clearing the list first when it is page 0. It then calls filterPromosList, which
 * applies selectedFilters and ends with updateEmptyState to set the connection state for the
 * screen. loadState decides whether a refresh continues paging or restarts.
 */
package com.application.services.partner.promos.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.promos.curator.FilterCurator
import com.application.services.partner.promos.curator.PromoCuratorItem
import com.application.services.partner.promos.repos.PromosRepository
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class PromoHistoryVM @Inject constructor(
    val promosRepository: PromosRepository
) : BaseDeliveryPromoVM(promosRepository) {
    val promosResultLive = MutableLiveData<Resource<List<ListItem>>>()
    val promosResult : LiveData<Resource<List<ListItem>>> = promosResultLive

    /**
     * Unfiltered list of all pages loaded so far; the published list is derived from it by
     * filterPromosList.
     */
    val promosList = ArrayList<PromoCuratorItem>()

    /**
     * Null or empty means no filtering, and the whole list is published.
     */
    var selectedFilters : List<FilterTypeItem.FilterCheckBoxItem>? = null

    var filterCategoryMap: Map<FilterCategory, List<FilterTypeItem.FilterCheckBoxItem>> = emptyMap()

    private val filterCurator by lazy {
        FilterCurator()
    }
    var hasMore = false
    val pageSize = 10
    /**
     * Index of the next page to request; it goes up by one after each successful page.
     */
    var pageNumber = INITIAL_INDEX
    var loadState: LoadState = LoadState.NORMAL

    /**
     * Non-empty data clears the state and returns early; otherwise it posts 1 with no network, 2
     * for an error result and 3 for an empty list.
     */
    fun updateEmptyState(){
        if (promosResultLive.value?.data.isNullOrEmpty().not()) {
            connectionState.postValue(null)
            return
        }

        if (!isNetworkAvailable()) {
            connectionState.postValue(1)
        } else if (promosResultLive.value?.status == Resource.Status.ERROR) {
            connectionState.postValue(2)
        } else {
            connectionState.postValue(3)
        }

    }
    fun filterPromosList(){
        viewModelScope.launch {
            // Copied before switching to IO so the filtering works on a fixed list even if another
            // page is appended meanwhile.
            val promosSnapshot = promosList.toList()
            val filteredList = withContext(Dispatchers.IO){
                selectedFilters?.takeIf { it.isNotEmpty() }?.let { filters ->
                    val filterValues = filters.map { it.filterValue }
                    // A promo with no status compares as an empty string; with filters active and
                    // expired, promos with statuses active, paused and none keep only the active
                    // one.
                    promosSnapshot.filter { promo ->
                        val promoStatus = promo.promoData.statusInfo?.status ?: ""
                        filterValues.contains(promoStatus)
                    }
                } ?: promosSnapshot
            }

            // Set after returning to the viewModelScope dispatcher, then the empty state is
            // recomputed from this new value.
            promosResultLive.value = Resource.success(filteredList)
            updateEmptyState()
        }
    }

    fun refreshPromos() {
        // Any load other than LOAD_MORE starts again from page 0. When that first page arrives,
        // promosList is cleared before it is appended, so a refresh replaces the items already held.
        if (loadState != LoadState.LOAD_MORE) {
            pageNumber = INITIAL_INDEX
        }
        viewModelScope.launch {
            // The success callback checks pageNumber before incrementing it, so the page-0 clear
            // and the increment both refer to the page just received.
            DeliveryPromosLoader2(this@PromoHistoryVM).invoke(
                pageSize = pageSize,
                pageNumber = pageNumber,
                bundle1 = null,
                onSuccess = {
                    hasMore = it.hasMore ?: false
                    if (pageNumber == INITIAL_INDEX) promosList.clear()
                    pageNumber++
                    promosList.addAll(it.promosList)
                    filterPromosList()
                },
                onError = {}
            )
        }
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
