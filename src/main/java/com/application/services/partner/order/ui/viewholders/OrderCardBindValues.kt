package com.application.services.partner.order.ui.viewholders

import android.content.Context
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderHeader
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.ui.viewrenderers.negativeActionCode
import com.application.services.partner.order.ui.viewrenderers.positiveActionCode
import com.application.services.partner.ui.viewmodels.OrderItemViewModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

// The order's values under the names the order card's bind (OrderItemBindCoroutine) reads them by.

/**
 * The card's rows, each drawn by a delegate of OrderItemCardVR: the header (its overflow menu holds
 * call customer, print and the order timeline), the dishes and the bill rows.
 */
fun OrderItemViewModel.getOrderItemDetailsList(context: Context): List<ListItem> =
    listOf<ListItem>(OrderHeader(orderItem, true)) + getOrderItemWithInstAndPriceList(context, true) + rows

val OrderItemViewModel.TAG: String
    get() = "OrderItemViewModel"

/** The format of the delay states' times (UTC, as the server sends them). */
val OrderItemViewModel.dateFormat: SimpleDateFormat
    get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

/** The positive button's countdown length: the preparation time. */
val OrderItemViewModel.cancelTimeMillis: Long
    get() = prepTime

/** The positive button's colour. */
val OrderItemViewModel.accentColor: Int
    get() = AppContextHolder.getColor(R.color.sushi_green_600)

/** The positive button's kind: a full bar with its text (ProgressButtonView type 1). */
val OrderItemViewModel.badgeCount: Int
    get() = 1

/** The positive button's action and text: the server's button text, else the action's name ("Mark ready"). */
val OrderItemViewModel.secondaryAction: Pair<Int, String?>?
    get() = positiveActionCode?.let { (code, name) ->
        code to (orderItem.positiveActionButtonData?.text ?: name.replace('_', ' ').replaceFirstChar { it.uppercase() })
    }

/** The negative button's action and text (reject while the order is new). */
val OrderItemViewModel.statusPair: Pair<Int, String?>?
    get() = negativeActionCode?.let { it.first to AppContextHolder.mContext.getString(R.string.reject) }

/** A delay is in force on the order. */
val OrderItemViewModel.held: Boolean
    get() = isDelayActive

/** The negative button's colour. */
val OrderItemViewModel.pageSize: Int
    get() = AppContextHolder.getColor(R.color.sushi_red_500)

/** The order is delivered (not taken away by the customer). */
val OrderItemViewModel.isDelivery: Boolean
    get() = !orderItem.deliveryMode.equals(OrderItem.DELIVERY_MODE_TAKEAWAY, ignoreCase = true)
