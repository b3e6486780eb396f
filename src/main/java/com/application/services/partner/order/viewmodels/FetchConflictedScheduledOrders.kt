/*
 * Builds the list of accepted scheduled orders that contain at least one out-of-stock dish,
 * emitting into the calling LiveData scope. It emits loading first, asks the repository for the
 * accepted scheduled order ids, then fetches each order's details one at a time. Orders that have
 * an out-of-stock dish become display models with pickup time, dish names, a plural out-of-stock
 * message and a coloured payment label. The result is stored in the view model's pendingItems and
 * emitted as success only when non-empty. A failed id request emits an error with its message.
 */
package com.application.services.partner.order.viewmodels

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveDataScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.ScheduledOrderOosModel
import com.application.services.partner.utils.CalendarUtils
import com.application.services.uikit.utils.AppContextHolder

suspend fun LiveDataScope<Resource<List<ScheduledOrderOosModel>>>.fetchConflictedScheduledOrders(
    outerViewModel: OrdersVM
) {
    val repository = outerViewModel.repository
    val localList = arrayListOf<ScheduledOrderOosModel>()
    emit(Resource.loading(null))
    repository.getAllOrderIds(
        listOf("ACCEPTED"),
        "scheduled_order",
        "ignore_fulfil",
        "tab_id,updated_timestamp"
    ).onSuccess { tabIdsResponse ->
        for (orderResponse in tabIdsResponse.orderEntityList.orEmpty()) {
            // Entries with a null or blank id are skipped.
            val tabId = orderResponse.orderId?.takeIf { it.isNotBlank() } ?: continue
            // A failed detail fetch drops that order without failing the whole list.
            val orderItem = repository.fetchOrderDetails(tabId, "oos").getOrNull()?.order ?: continue
            // Only orders containing at least one out of stock dish are kept
            val hasOutOfStockDish = orderItem.cart?.items?.dishes?.any { it?.isOOS == true } ?: false
            if (!hasOutOfStockDish) continue

            // Filled as a side effect while the dish names are joined below, so it must be read
            // only after that join.
            var outOfStockCount = 0
            val id = orderItem.id
            val displayId = orderItem.orderItemViewModel.displayId
            val creatorName = orderItem.creator?.name
            val pickupAt = AppContextHolder.getStringFormatted(
                R.string.pickup_at,
                CalendarUtils.formatTime(
                    orderItem.orderItemViewModel.pickupTime
                        ?: (System.currentTimeMillis() + kotlin.jvm.internal.AppGlobals.serverClockOffsetMs)
                )
            )
            // Null dishes are dropped and the names are joined with the default ", " separator.
            // For example, dishes A (out of stock), B and C (out of stock) give "A, B, C" and a
            // count of 2.
            val dishesText = orderItem.cart?.items?.dishes?.filterNotNull()?.let { dishes ->
                dishes.joinTo(SpannableStringBuilder()) { dish ->
                    if (dish.isOOS) outOfStockCount++
                    dish.name.orEmpty()
                }
            }
            val outOfStockMessage = AppContextHolder.getQuantityString(
                R.plurals.offline_scheduled_orders_msg,
                outOfStockCount,
                outOfStockCount
            )
            val totalBill = AppContextHolder.getStringFormatted(
                R.string.total_bill,
                orderItem.cart?.total?.chargeDetails?.displayTotalCost ?: " "
            )
            val paymentMode = SpannableString(" " + orderItem.paymentDetails?.paymentMethod)
            // Green only when the payment type equals "PAID", ignoring case; a null type falls
            // back to the secondary text colour.
            val paymentColor = Color.GREEN.takeIf {
                orderItem.paymentDetails?.paymentType.equals("PAID", ignoreCase = true)
            } ?: AppContextHolder.getColor(R.color.textColorSecondary)
            // The span covers the whole label, including its leading space.
            paymentMode.setSpan(ForegroundColorSpan(paymentColor), 0, paymentMode.length, 0)

            localList.add(
                ScheduledOrderOosModel(
                    id,
                    displayId,
                    creatorName,
                    pickupAt,
                    dishesText,
                    outOfStockMessage,
                    totalBill + paymentMode,
                    orderItem
                )
            )
        }
        // Set even when the list is empty.
        outerViewModel.pendingItems = localList
        if (localList.isNotEmpty()) {
            // Emits a copy, so the emitted value is a separate list from the one stored in
            // pendingItems.
            emit(Resource.success(localList.toList()))
        }
    }.onFailure {
        // Emits no data, only the failure's message, which may be null.
        emit(Resource.error(it.message, null))
    }
}
