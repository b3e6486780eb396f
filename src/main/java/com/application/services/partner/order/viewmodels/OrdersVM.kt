package com.application.services.partner.order.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.models.OrderStatusUpdateResponse
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrdersVM : ViewModel() {

    /**
     * An empty query applies at once so clearing the search is immediate. Any other text waits 400
     * ms so typing is not filtered on every keystroke.
     */
    private val searchDelayLambda: (String) -> Long = { query ->
        if (query.isEmpty()) 0 else 400
    }

    private val listLayoutConfig: (LayoutConfigData.() -> Unit) = {
        marginTop = R.dimen.sushi_spacing_base
        marginBottom = R.dimen.sushi_spacing_extra

        paddingTop = R.dimen.sushi_spacing_base
        paddingBottom = R.dimen.sushi_spacing_base

        paddingStart = R.dimen.sushi_spacing_mini
        paddingEnd = R.dimen.sushi_spacing_base
    }

    private val itemLayoutConfig: (LayoutConfigData.() -> Unit) = {
        marginTop = R.dimen.sushi_spacing_base

        paddingTop = R.dimen.sushi_spacing_base
        paddingBottom = R.dimen.sushi_spacing_base

        paddingEnd = R.dimen.sushi_spacing_mini
        paddingStart = R.dimen.sushi_spacing_base

        marginBottom = R.dimen.sushi_spacing_extra
    }

    /**
     * Inverting isRiderArrivedOnTime puts on-time orders (false) before late ones (true).
     * compareValues ranks null lowest, so non-OrderItem entries and unknown results sort to the
     * top.
     */
    private val applyFilterSortedByComparator = Comparator<ListItem> { a, b ->
        compareValues(
            (a as? OrderItem)?.viewModel?.isRiderArrivedOnTime()?.not(),
            (b as? OrderItem)?.viewModel?.isRiderArrivedOnTime()?.not()
        )
    }

    /**
     * PartnerSettings.resId is read on each call, so a change takes effect on the next filter
     * pass.
     */
    val filterA: (OrderItem) -> (Boolean) = { item ->
        item.resId == PartnerSettings.resId
    }

    val filterB: (OrderItem) -> (Boolean) = { item ->
        item.resId == PartnerSettings.resId
    }

    /**
     * Each call builds a new list, so callers never share mutable state.
     */
    private val emptyListsA: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsB: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsC: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsD: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsE: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsF: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsG: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsH: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsI: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsJ: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsK: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val sortAComparator = Comparator<OrderItem> { a, b ->
        compareValues(a.viewModel.placedAtMillis, b.viewModel.placedAtMillis)
    }

    /**
     * Orders without a customer issue creation date compare as null and therefore come first.
     */
    private val sortBComparator = Comparator<OrderItem> { a, b ->
        compareValues(
            a.serviceRecovery?.customerIssue?.creationDate,
            b.serviceRecovery?.customerIssue?.creationDate
        )
    }

    fun callCustomerClicked(phoneNumber: String, callback: (String?, Throwable?) -> Unit) {
        // The launch is tied to viewModelScope. If the ViewModel is cleared first, the callback
        // may never run.
        viewModelScope.launch {
            repository.dialCustomer(phoneNumber)
                .onSuccess {
                    // On success the result is passed and the error is null. On failure it is the
                    // reverse, so exactly one argument is set.
                    callback(it, null)
                }
                .onFailure {
                    callback(null, it)
                }
        }
    }

    private suspend fun handleOrderActionResponse(
        response: OrderStatusUpdateResponse, item: OrderItem, toOrderStage: Int
    ) {
        // A returned order replaces the cached entry under the item's id. Only when none comes
        // back does the target stage decide whether the order is dropped.
        response.order?.let { order ->
            orderMap[item.id] = order
        } ?: when (toOrderStage) {
            // stage 19 keeps the order when no updated order came back
            19 -> Unit
            else -> withContext(Dispatchers.b) {
                removeOrderId(item.id)
            }
        }
        // Filtering reruns on every path, after the map has been updated, so the lists reflect the
        // stored or removed order.
        runFiltering()
    }
}
