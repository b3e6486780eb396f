/*
 * Fetches the next page of orders for the current outlet and merges it into the view model's
 * widget list. The interactor turns a successful page into widget configs. The last entry of
 * orderWidgets is then dropped, the new widgets are appended, and the full list is republished. A
 * null order list sends result.second to errorLiveData instead.
 */
package com.elsavo.app.v2.orderlising

import androidx.lifecycle.MutableLiveData

import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpshimmer.HPShimmerWidgetConfig

suspend fun updateUIAndLoadMoreOrders(mViewModel: OrderListingVM, page: Int, queryString: String) {
    // Each page asks for 20 orders. The page number and queryString are passed through unchanged.
    val result = mViewModel.repository.getOrders(
        BaseHPVM.getOutletId(),
        page,
        queryString, 20
    )
    val orderedItems = result.first?.listOfOrderDetail
    if (orderedItems != null) {
        val widgets =
            mViewModel.interactor.toWidgetConfigs(orderedItems, mViewModel)
        val orderWidgets = mViewModel.orderWidgets
        // Remove the trailing shimmer widgets before the new page is appended
        val shimmerWidgets = arrayListOf<HPWidgetConfig>(
            HPShimmerWidgetConfig().apply { enabled = true }
        )
        // The shimmer list holds one entry, so the range is size-1..size. With 5 widgets it is
        // 4..5; only index 4 exists, and the filter keeps indices 0 to 3. With an empty list it is
        // -1..0 and nothing is removed.
        val removeRange =
            (mViewModel.orderWidgets.size - shimmerWidgets.size)..mViewModel.orderWidgets.size
        val fromIndex = removeRange.first
        val toIndex = removeRange.last
        if (fromIndex != toIndex) {
            if (fromIndex >= orderWidgets.size) {
                throw IndexOutOfBoundsException("fromIndex $fromIndex >= size ${orderWidgets.size}")
            }
            if (toIndex > orderWidgets.size) {
                throw IndexOutOfBoundsException("toIndex $toIndex > size ${orderWidgets.size}")
            }
            if (fromIndex > toIndex) {
                throw IndexOutOfBoundsException("fromIndex $fromIndex > toIndex $toIndex")
            }
            val remaining = orderWidgets.filterIndexed { index, _ ->
                index < fromIndex || index > toIndex
            }
            orderWidgets.clear()
            orderWidgets.addAll(remaining)
        }
        mViewModel.orderWidgets.addAll(widgets)
        // Because this assigns value rather than posting it, this step has to run on the main
        // thread.
        mViewModel.orderWidgetsLiveData.value =
            mViewModel.orderWidgets.extractWidgetConfigs()
    } else {
        (mViewModel.errorLiveData as MutableLiveData<Any?>).value = result.second
    }

}
