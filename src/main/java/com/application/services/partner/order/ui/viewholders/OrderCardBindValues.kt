package com.application.services.partner.order.ui.viewholders

import android.content.Context
import com.application.services.partner.R
import com.application.services.partner.data.model.order.CustomerDetail
import com.application.services.partner.data.model.order.MerchantOptionData
import com.application.services.partner.data.model.order.OrderHeader
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.OrderTotal
import com.application.services.partner.data.model.order.PaymentDetails
import com.application.services.partner.data.model.order.RiderRowData
import com.application.services.partner.order.ui.viewrenderers.negativeActionCode
import com.application.services.partner.order.ui.viewrenderers.positiveActionCode
import com.application.services.partner.ui.viewmodels.OrderItemViewModel
import com.application.services.partner.ui.viewmodels.curators.CuratorSnippetBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

// The order's values under the names the order card's bind (OrderItemBindCoroutine) reads them by.

/**
 * The card's rows, each drawn by a delegate of OrderItemCardVR: the header (its overflow menu holds
 * call customer, print and the order timeline), the first rider, the dishes, the total (its bill
 * rows while the bill is expanded, action 13), the customer's details and, while the customer asks to cancel the order
 * (macData), the merchant's yes / no answer; above them the order's top banner ([topBannerRows]).
 */
suspend fun OrderItemViewModel.getOrderItemDetailsList(context: Context): List<ListItem> =
    topBannerRows() + listOfNotNull<ListItem>(OrderHeader(orderItem, true), getFirstRiderDetails()?.let { RiderRowData(orderItem, it) }) +
        getOrderItemWithInstAndPriceList(context, true) + listOfNotNull(orderTotal) +
        (if (orderItem.isBillExpanded) rows else emptyList()) + listOfNotNull(customerDetail) +
        listOfNotNull(orderItem.macData?.let { MerchantOptionData(orderItem) })

/**
 * The order's top banner (top_banner, such as the add-a-gift banner whose add_gift action opens the delight sheet):
 * its tag row and its image-text row, built as the past orders list builds a past order's banner.
 */
suspend fun OrderItemViewModel.topBannerRows(): List<ListItem> =
    CuratorSnippetBuilder(MarkdownParser()).buildSnippetList(orderItem.topBanner?.uiObject, LayoutConfigData()).filterIsInstance<ListItem>()

/** The total row: the cart's total, "Paid" when the order is paid; the arrow follows the bill's expanded state. */
val OrderItemViewModel.orderTotal: OrderTotal?
    get() = orderItem.cart?.total?.chargeDetails?.let {
        val paid = orderItem.paymentDetails?.paymentType.equals(PaymentDetails.PAYMENT_TYPE_PAID, ignoreCase = true)
        OrderTotal(it.itemName, it.displayTotalCost, if (paid) AppContextHolder.getString(R.string.paid) else null, orderItem.isBillExpanded)
    }

/**
 * The customer row: the address (in full for timed orders, else the locality, as the order details
 * page shows it) with its instructions; call / map / share while the restaurant delivers itself.
 */
val OrderItemViewModel.customerDetail: CustomerDetail?
    get() = orderItem.creator?.address?.let {
        CustomerDetail(it.addressInstructions, AppContextHolder.getColor(R.color.order_instruction_bg_color), isSelfDelivery,
            if (isTimedOrder) it.address else it.locality, false)
    }

val OrderItemViewModel.TAG: String
    get() = "OrderItemViewModel"

/** The format of the delay states' times (UTC, as the server sends them). */
val OrderItemViewModel.dateFormat: SimpleDateFormat
    get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

/** The positive button's countdown length: a new order's acceptance window (placed to acceptance deadline), else the preparation time. */
val OrderItemViewModel.cancelTimeMillis: Long
    get() = placedAtMillis?.takeIf { orderItem.status == "NEW" }?.let { expiryTime - it } ?: prepTime

/** The positive button's colour (green 500, as the new order tour's card gives its accept button). */
val OrderItemViewModel.accentColor: Int
    get() = AppContextHolder.getColor(R.color.sushi_green_500)

/**
 * The positive button's kind: the countdown to its expiry time with the time left in its text
 * (ProgressButtonView type 2, as the new order tour's card gives its accept button).
 */
val OrderItemViewModel.badgeCount: Int
    get() = 2

/** The positive button's action and text: the server's button text, else the action's name ("Mark ready"). */
val OrderItemViewModel.secondaryAction: Pair<Int, String?>?
    get() = positiveActionCode?.let { (code, name) ->
        code to (orderItem.positiveActionButtonData?.text ?: name.replace('_', ' ').replaceFirstChar { it.uppercase() })
    }

/** The negative button's action and text (reject while the order is new, delay order while the delay input is expected). */
val OrderItemViewModel.statusPair: Pair<Int, String?>?
    get() = negativeActionCode?.let { it.first to AppContextHolder.mContext.getString(if (it.first == 33) R.string.delay_order else R.string.reject) }

/**
 * The order carries delay states: the negative button is the delay button, and the update the
 * holder schedules for the current state (NO_DELAY included) is kept.
 */
val OrderItemViewModel.held: Boolean
    get() = findCurrentDelayInfo() != null

/** The negative button's colour. */
val OrderItemViewModel.pageSize: Int
    get() = AppContextHolder.getColor(R.color.sushi_red_500)

/** The order is delivered (not taken away by the customer). */
val OrderItemViewModel.isDelivery: Boolean
    get() = !orderItem.deliveryMode.equals(OrderItem.DELIVERY_MODE_TAKEAWAY, ignoreCase = true)
