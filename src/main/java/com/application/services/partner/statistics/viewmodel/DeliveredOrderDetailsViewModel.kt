/*
 * Holds the state for a statistics details screen. Two loaders fetch delivered-order or
 * rejected-order details from the repository, run the feed through the curator, and publish the
 * resulting list as a Resource in itemsLiveData. After each load, whether it succeeds or fails,
 * updateEmptyState turns the list and the network status into connectionState. The static helpers
 * take the view model as an argument: one refills a header-tab item's graph list and republishes
 * it with its position, and the other fills mealtime pie-chart fields in place.
 */
package com.application.services.partner.statistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.data.deliveredOrderDetails.BarGraphTrends
import com.application.services.partner.statistics.data.deliveredOrderDetails.DeliveredOrderPieEntry
import com.application.services.partner.statistics.data.deliveredOrderDetails.MealtimeDistribution
import com.application.services.partner.statistics.data.deliveredOrderDetails.UpdatedMealtimeDistribution
import com.application.services.partner.statistics.repository.StatisticsHomeRepository
import com.application.services.partner.statistics.viewrenderer.HeaderDateRangeData
import com.application.services.partner.statistics.viewrenderer.HeaderTabsRvData
import com.application.services.partner.statistics.viewrenderer.LineGraphRvData
import com.application.services.partner.statistics.viewrenderer.MealtimeDistributionRvData
import com.application.services.partner.statistics.viewrenderer.TipInfoRvData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch

class DeliveredOrderDetailsViewModel(val repository: StatisticsHomeRepository) :
    BaseViewModel() {

    /**
     * Created on first use and shared by both loaders and by updateRvData, which reaches it
     * through the view model it is passed.
     */
    private val curator: DeliveredOrderDetailsCurator by lazy {
        DeliveredOrderDetailsCurator()
    }

    /**
     * The mutable source behind items; the companion helpers read it directly through the view
     * model they receive.
     */
    val itemsLiveData = MutableLiveData<Resource<List<ListItem>>>()
    val items: LiveData<Resource<List<ListItem>>>
        get() = itemsLiveData

    /**
     * Pairs the adapter position with the header item that updateRvData has refilled, so the
     * observer can refresh only that row.
     */
    val rvDataLiveData = MutableLiveData<Resource<Pair<Int, HeaderTabsRvData>>>()
    val rvData : LiveData<Resource<Pair<Int, HeaderTabsRvData>>>
        get() = rvDataLiveData

    var tabIndexFilter : Int? = null
    var renderer: HeaderDateRangeData? = null

    var mealtimeType: Int? = null
    var mealtimeData: MealtimeDistributionRvData? = null

    val detailsLiveData = MutableLiveData<Resource<UpdatedMealtimeDistribution>>()
    val details : LiveData<Resource<UpdatedMealtimeDistribution>>
        get() = detailsLiveData

    var selectedTabIndex: Int?  = 0

    fun loadDeliveredOrderDetails() {
        viewModelScope.launch {
            // Carries the last loaded list into the loading state so it can stay on screen; for
            // example, a refresh after 12 items posts loading with those 12 items.
            val current = itemsLiveData.value?.data
            itemsLiveData.postValue(Resource.loading(current))

            repository.getDeliveredOrdersDetails()
                .onSuccess { feed ->
                    val uiList = curator.curateDetails(feed)
                    // Sets value directly rather than posting it, so updateEmptyState on the next
                    // line already sees this result.
                    itemsLiveData.value = Resource.success(uiList)
                    updateEmptyState(this@DeliveredOrderDetailsViewModel)
                }
                .onFailure { e ->
                    itemsLiveData.value = Resource.error(e.message, null)
                    updateEmptyState(this@DeliveredOrderDetailsViewModel)
                }
        }
    }

    /**
     * Follows the same flow as loadDeliveredOrderDetails with the rejected-orders feed; both write
     * the same itemsLiveData, so whichever finishes last is what the screen shows.
     */
    fun loadRejectedOrderDetails() {
        viewModelScope.launch {
            val current = itemsLiveData.value?.data
            itemsLiveData.postValue(Resource.loading(current))

            repository.getRejectedOrderDetails()
                .onSuccess { feed ->
                    val uiList = curator.curateDetails(feed)
                    itemsLiveData.value = Resource.success(uiList)
                    updateEmptyState(this@DeliveredOrderDetailsViewModel)
                }
                .onFailure { e ->
                    itemsLiveData.value = Resource.error(e.message, null)
                    updateEmptyState(this@DeliveredOrderDetailsViewModel)
                }
        }
    }

    companion object {
        @JvmStatic
        fun updateRvData(
            viewModel: DeliveredOrderDetailsViewModel,
            item: HeaderTabsRvData?,
            tabData: BarGraphTrends?,
            indexStatus: Int?,
            index: Int,
            graphId: Int?
        ) {
            // Scratch buffer that the curator fills; its contents are then copied into the item's
            // existing list, so the item keeps its own list instance.
            val entries = ArrayList<LineGraphRvData>()
            if (item != null) {
                val trends = item.listOfBarGraphs
                // Nothing is posted when the item or its graph list is null.
                if (trends != null){
                    // Clearing first replaces the old bars instead of appending to them; if the
                    // curator adds no entries, the list ends up empty.
                    trends.clear()
                    viewModel.curator.curateBarGraphData(tabData, entries, graphId)
                    trends.addAll(entries)

                    // Only statuses 1, 2 and 3 change displayTimeInterval, each to the matching
                    // string; null or any other value keeps the previous interval.
                    when (indexStatus) {
                        1 -> {
                            item.displayTimeInterval = "1"
                        }
                        2 -> {
                            item.displayTimeInterval = "2"
                        }
                        3 -> {
                            item.displayTimeInterval = "3"
                        }
                    }

                    trends.isEmpty()
                    viewModel.rvDataLiveData.postValue(Resource.success(Pair(index, item)))
                }
            }
        }

        @JvmStatic
        fun bindMealtimeDistribution(
            viewModel: DeliveredOrderDetailsViewModel,
            data: MealtimeDistributionRvData,
            details: MealtimeDistribution?
        ) {
            // Entry 0 of mealtimeDistributionData feeds the order pie; a missing list or entry
            // sets the title and subtitle to null.
            data.orderPieChartTitle = details?.mealtimeDistributionData?.getOrNull(0)?.pieChartTitle
            data.orderPieChartSubtitle = details?.mealtimeDistributionData?.getOrNull(0)?.pieChartSubtitle

            data.orderPieEntries.let { seriesList ->

                if (!seriesList.isNullOrEmpty()){
                    seriesList.clear()

                    details?.mealtimeDistributionData?.getOrNull(0)?.pieChartEntries?.let { newData ->
                        seriesList.addAll(newData)
                    }
                } else {
                    // If there are no entries at index 0, the pie gets an empty list rather than
                    // null.
                    val entryList = ArrayList<DeliveredOrderPieEntry>()

                    details?.mealtimeDistributionData?.getOrNull(0)?.pieChartEntries?.let { newData ->
                        entryList.addAll(newData)
                    }

                    data.orderPieEntries = entryList
                }
            }

            // Entry 1 feeds the sales pie under the same rules, so a list with only one entry
            // leaves the sales title and subtitle null and the sales entries empty.
            data.salesPieChartTitle = details?.mealtimeDistributionData?.getOrNull(1)?.pieChartTitle
            data.salesPieChartSubtitle = details?.mealtimeDistributionData?.getOrNull(1)?.pieChartSubtitle

            data.salesPieEntries.let { seriesList ->

                if (!seriesList.isNullOrEmpty()){
                    seriesList.clear()

                    details?.mealtimeDistributionData?.getOrNull(1)?.pieChartEntries?.let { newData ->
                        seriesList.addAll(newData)
                    }
                } else {
                    val entryList = ArrayList<DeliveredOrderPieEntry>()

                    details?.mealtimeDistributionData?.getOrNull(1)?.pieChartEntries?.let { newData ->
                        entryList.addAll(newData)
                    }

                    data.salesPieEntries = entryList
                }
            }

            val tipInfo = details?.tipInfo
            // Rebuilt on every bind, so a null tipInfo clears any earlier tip.
            data.tipInfoRvData = tipInfo?.let {
                TipInfoRvData(
                    title = it.title,
                    data = it.data
                )
            }

            // An empty or whitespace-only URL becomes null, the same as a missing one.
            data.imgUrl = details?.imgUrl?.takeIf { it.isNotBlank() }
        }

        // Connection state codes: 1 = no network, 2 = load failed, 3 = loaded but empty
        @JvmStatic
        fun updateEmptyState(viewModel: DeliveredOrderDetailsViewModel) {
            // Reads value, so a postValue that is still pending is not seen here.
            val left = viewModel.itemsLiveData.value
            val hasData = !left?.data.isNullOrEmpty()

            when {
                // Having items takes priority: a non-empty list clears the indicator even while
                // loading or offline.
                hasData -> viewModel.connectionState.value = null
                // Network availability is checked before the status, so a failed load while
                // offline reports 1, not 2.
                !isNetworkAvailable() -> viewModel.connectionState.value = 1
                left?.status == Resource.Status.ERROR -> viewModel.connectionState.value = 2
                else -> viewModel.connectionState.value = 3
            }
        }

    }

}
