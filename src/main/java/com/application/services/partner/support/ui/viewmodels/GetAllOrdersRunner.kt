/*
 * Loads one page of past orders for the date range held by the view model's date filter and
 * appends it to that view model's accumulated list and id set. On a reported success, the page may
 * be filtered and then appended, and the whole list is published. A reported failure or a thrown
 * failure publishes errors to dataEvent and messageEvent instead.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.GetAllOrderRequest
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder

class GetAllOrdersRunner(
    private val viewModel: SupportOrdersViewModel,
    private val filterItems: Boolean
) {

    suspend fun invoke() {
        val repository = viewModel.supportRepository
        val dateFormat = AppUtils2.createDateFormat(null)
        // The page size of 10 matches the step added to pageNumber below. Both dates are formatted
        // with the same format.
        val requestObj: GetAllOrderRequest = GetAllOrderRequest(
            viewModel.pageNumber,
            10,
            dateFormat.format(viewModel.dateFilterUseCase.startDate),
            dateFormat.format(viewModel.dateFilterUseCase.endDate)
        )
        repository.getAllOrders(requestObj).onSuccess { it ->
            if (it.success == "success") {
                val orders = if (this.filterItems) {
                    it.pastOrders?.filter {
                        it.orderDetails.isExcluded.not() && it.status != "NEW"
                    }
                } else {
                    it.pastOrders
                }
                // The cursor advances on the unfiltered page, so a page whose orders are all
                // filtered out still moves it on, and the next call asks for the following page.
                if (!it.pastOrders.isNullOrEmpty()) {
                    viewModel.pageNumber += 10
                }
                orders?.takeIf {
                    !it.isNullOrEmpty()
                }?.apply {
                    viewModel.orderItems?.addAll(this)
                    // The "all orders" label is added before every appended page, not just once.
                    // orderIds is a set, so it holds the label only once.
                    viewModel.orderIds.add(
                        AppContextHolder.mContext.resources.getString(R.string.filter_all_orders)
                    )
                    forEach {
                        viewModel.orderIds.add(it.id)
                    }
                    viewModel.updateErrorState(null)
                } ?: viewModel.orderItems?.let {
                    if (it.isEmpty()) {
                        viewModel.connectionState.value = 4
                    }
                }
                // This publishes the whole accumulated list, not just this page.
                viewModel.dataEvent.value = Resource.success(viewModel.orderItems)
                viewModel.messageEvent.value = Resource.success(null)
            } else {
                viewModel.dataEvent.value = Resource.error(it.message)
                viewModel.messageEvent.value = Resource.error(null)
            }
        }.onFailure {
            viewModel.dataEvent.value = Resource.error(it.message)
            viewModel.messageEvent.value = Resource.error(null)
            viewModel.updateErrorState(it)
        }
    }
}
