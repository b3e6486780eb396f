package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.data.model.order.Dish
import com.application.services.partner.data.model.order.OrderDelayInfo
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RiderDetails
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.formatDayMonth
import com.application.services.partner.utils.formatTime12h
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.UnderlineTextView
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * The order card's view of one [OrderItem]: the values the order screens derive from the order
 * (its display id, times, riders, delivery mode) and its expanded state.
 */
class OrderItemViewModel(val orderItem: OrderItem) {

    // The card shows its full details (order history) when expanded.
    var isExpanded: Boolean = false

    /** The display id, or the id when the order has none. */
    val displayId: String
        get() = orderItem.orderDisplayId ?: orderItem.id

    val orderId: String
        get() = orderItem.id

    val orderStatus: String?
        get() = orderItem.status

    /** The customer's name, or "" without one. */
    val userName: String
        get() = orderItem.creator?.name.orEmpty()

    val dishes: List<Dish>
        get() = orderItem.cart?.items?.dishes?.filterNotNull().orEmpty()

    /** When the order was placed (createdAt, UTC), in epoch milliseconds; null when unknown. */
    val placedAtMillis: Long?
        get() = CalendarUtils.parseToMillis(orderItem.createdAt)

    /** The time the order was placed, as "h:mm a"; "" when unknown. */
    val timeText: String
        get() = formatTime12h(orderItem.createdAt)

    /** The day the order was placed, as "dd MMM" (scheduled orders show it). */
    val dateText: String
        get() = formatDayMonth(orderItem.createdAt.orEmpty())

    /** The time the order is shown from: when it was placed (0 when unknown). */
    val showAt: Long
        get() = placedAtMillis ?: 0L

    /** The preparation time the restaurant set (handover time, minutes), in milliseconds. */
    val prepTime: Long
        get() = (orderItem.handoverDetails?.time ?: 0) * 60_000L

    /** The acceptance deadline (acceptExpiryTime, epoch seconds) in epoch milliseconds. */
    val expiryTime: Long
        get() = orderItem.acceptExpiryTime * 1000L

    /** The restaurant delivers the order itself (not a platform rider). */
    val isSelfDelivery: Boolean
        get() = !orderItem.zomatoDelivered

    /** Self-delivery orders let the restaurant assign its own rider. */
    val showRiderOptions: Boolean
        get() = isSelfDelivery

    /** Whether the order carries a rider OTP. */
    val riderOtpState: Boolean
        get() = !orderItem.otp.isNullOrBlank()

    /** A scheduled (timed) order. */
    val isTimedOrder: Boolean
        get() = orderItem.isScheduled

    /** The customer may be called from the card. */
    val canCallCustomer: Boolean
        get() = orderItem.creator?.displayCallButton == true

    /** The first rider can be tracked on the map. */
    val trackingEnabled: Boolean
        get() = getFirstRiderDetails()?.isRiderTrackingAvailable == true

    /**
     * Whether the first rider reached the outlet by its pickup time (riderArrivedAt not after
     * pickup); null when there is no rider or either time is missing.
     */
    fun isRiderArrivedOnTime(): Boolean? {
        val rider = getFirstRiderDetails() ?: return null
        val arrivedAt = CalendarUtils.parseToMillis(rider.riderArrivedAt) ?: return null
        val pickupAt = CalendarUtils.parseToMillis(rider.pickup) ?: return null
        return arrivedAt <= pickupAt
    }

    /** The customer is tagged premium (segmentation "PREMIUM"). */
    val isPremiumCreator: Boolean
        get() = orderItem.creator?.customerSegmentation == OrderItem.PREMIUM_CUSTOMER

    /** The rider row shows its kitchen-time box only while the rider can be tracked. */
    val hasTrackingUrl: Boolean
        get() = trackingEnabled

    /** An extra rider requested for the order, after the first one. */
    val additionalRider: RiderDetails?
        get() = orderItem.riderDetails?.getOrNull(1)

    /** The auto-accept setting of the outlet (PLACEHOLDER key "is_auto_accept_on"). */
    val isAutoAcceptOn: Boolean
        get() = PartnerSettings.getBoolean("is_auto_accept_on", false)

    fun getFirstRiderDetails(): RiderDetails? = orderItem.riderDetails?.firstOrNull()

    /** A cancellation (MAC) request is pending on the order. */
    fun isPaymentInitiated(): Boolean = orderItem.macData != null

    /** The latest entry of the order's delay state machine. */
    fun findCurrentDelayInfo(): OrderDelayInfo? = orderItem.delayInfo?.stateMachine?.lastOrNull { it != null }

    /** The link that calls [phone]. */
    fun buildContactLink(phone: String): String = "tel:$phone"

    /** The order's state (its status), as the support screens pass it to the rider row. */
    val state: String?
        get() = orderItem.status

    /** The status tag's text: the order's status, "" without one. */
    val orderStatusText: String
        get() = orderItem.status.orEmpty()

    /** The status tag's colour: the colour of the first terminal state message's type. */
    val statusColor: Int
        get() = AppMessageType.resolveDefaultTypeColor(orderItem.terminalStateMessages?.firstOrNull()?.type)

    /** The status tag as the support order card reads it. */
    val tagText: String
        get() = orderStatusText

    val tagColor: Int
        get() = statusColor

    /** When the order was placed, "dd MMM, h:mm a" (either part left out when unknown). */
    val orderInfo: String
        get() = listOf(dateText, timeText).filter { it.isNotBlank() }.joinToString(", ")

    /** The first rider of the order (the rider row of the support order card). */
    val riderDetails: RiderDetails?
        get() = getFirstRiderDetails()


    /**
     * Applies base margins on start, end and top, with macro padding vertically and base padding
     * horizontally.
     */
    object BaseSpacingLayoutConfig : (LayoutConfigData) -> Unit {
        override fun invoke(layoutConfig: LayoutConfigData) {
            layoutConfig.apply {
                marginStart = R.dimen.sushi_spacing_base
                marginEnd = R.dimen.sushi_spacing_base
                marginTop = R.dimen.sushi_spacing_base
                paddingTop = R.dimen.sushi_spacing_macro
                paddingBottom = R.dimen.sushi_spacing_macro
                paddingStart = R.dimen.sushi_spacing_base
                paddingEnd = R.dimen.sushi_spacing_base
            }
        }
    }

    /**
     * Sets only three paddings and leaves every other field of the config as it was.
     */
    object MicroSpacingLayoutConfig : (LayoutConfigData) -> Unit {
        override fun invoke(layoutConfig: LayoutConfigData) {
            layoutConfig.apply {
                paddingStart = R.dimen.sushi_spacing_base
                paddingEnd = R.dimen.sushi_spacing_macro
                paddingTop = R.dimen.sushi_spacing_micro
            }
        }
    }

    /**
     * Uses macro padding horizontally and micro padding vertically; margins are left unchanged.
     */
    object MacroSpacingLayoutConfig : (LayoutConfigData) -> Unit {
        override fun invoke(layoutConfig: LayoutConfigData) {
            layoutConfig.apply {
                paddingStart = R.dimen.sushi_spacing_macro
                paddingEnd = R.dimen.sushi_spacing_macro
                paddingTop = R.dimen.sushi_spacing_micro
                paddingBottom = R.dimen.sushi_spacing_micro

            }
        }
    }



    /**
     * Returns a new MarkdownParser on each call rather than a shared instance.
     */
    object MarkdownParserFactory : () -> MarkdownParser {
        override fun invoke(): MarkdownParser = MarkdownParser()
    }

    /**
     * Click handler that forwards to the listener stored in the view's tag; it does nothing unless
     * the view is an UnderlineTextView whose tag is a Triple.
     */
    class TagClickSpan : ClickableSpan() {
        override fun onClick(view: View) {
            // The view's tag holds (listener, item, adapter position).
            ((view as? UnderlineTextView)?.tag as? Triple<*, *, *>)?.let {
                (it.first as ItemActionListener).onItemChanged(
                    it.second as ListItem,
                    it.third as Int,
                    "46"
                )
            }
        }

        /**
         * Keeps the paint from the base span but turns the underline off, so the clickable text is
         * not underlined.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }


    }

    /**
     * Logs an impression for the image snippet; each call sends one event, so repeated calls are
     * counted again.
     */
    inner class SnippetImageImpressionTracker(private val orderItem: OrderItem) : () -> Unit {


        override fun invoke() {
            MerchantAppMetric(
                eventType = MerchantAppMetric.EventType.EVENT_TYPE_SNIPPET_ITEM_IMPRESSION,
                sessionId = MerchantApp.getInstance().getSessionId(),
                resId = AppPreferences2.getResId(),
                orderId = orderItem.id,
                snippetType = "cake_instruction_image_snippet"
            ).track()


        }
    }

    /**
     * Same event as the image tracker, but with the message snippet type.
     */
    inner class SnippetItemImpressionTracker(private val orderItem: OrderItem) : () -> Unit {


        override fun invoke() {
            MerchantAppMetric(
                eventType = MerchantAppMetric.EventType.EVENT_TYPE_SNIPPET_ITEM_IMPRESSION,
                sessionId = MerchantApp.getInstance().getSessionId(),
                resId = AppPreferences2.getResId(),
                orderId = orderItem.id,
                snippetType = "cake_instruction_message_snippet"
            ).track()


        }
    }
}
