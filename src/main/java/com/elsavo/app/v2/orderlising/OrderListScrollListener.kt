/*
 * Loads the next page of orders when EndlessScrollListener reports the end of the list. It appends
 * a shimmer placeholder to the view model's widgets and publishes them. Then it runs
 * updateUIAndLoadMoreOrders on the view model's dispatcher, with the selected order type's key as
 * the filter.
 */
package com.elsavo.app.v2.orderlising

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.home.widgets.EndlessScrollListener
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpshimmer.HPShimmerWidgetConfig
import kotlinx.coroutines.launch

class OrderListScrollListener(
    private val fragment: HPOrderListingFragment,
    manager: LinearLayoutManager
) : EndlessScrollListener(manager) {

    override fun onLoadMore(pageNumber: Int) {
        val viewModel = fragment.viewModel
        val interactor = viewModel.interactor

        val scrollEvent = viewModel.selectedOrderType?.key

        // Append a shimmer placeholder while the next page loads
        viewModel.orderWidgets.addAll(listOf(HPShimmerWidgetConfig().apply {
            this.enabled = true

        }))
        viewModel.orderWidgetsLiveData.value = extractWidgetConfigs(viewModel.orderWidgets)

        // Cancelling the previous job first keeps only the newest page load running.
        viewModel.loadJob?.cancel()
        viewModel.loadJob = viewModel.viewModelScope.launch(viewModel.dispatcher) {
            // With no order type selected, the key is sent as an empty string.
            updateUIAndLoadMoreOrders(viewModel, pageNumber, scrollEvent ?: "")
        }
    }
}
