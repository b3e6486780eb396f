package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.data.model.order.BreakupInfo
import com.application.services.partner.data.model.order.Dish
import com.application.services.partner.data.model.order.OrderDelayInfo
import com.application.services.partner.data.model.order.OrderExtraMessage
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.OrderItemWithInstAndPrice
import com.application.services.partner.data.model.order.RiderDetails
import com.application.services.partner.utils.CalendarUtils
import kotlin.jvm.internal.AppGlobals
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.formatDayMonth
import com.application.services.partner.utils.formatTime12h
import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.UnderlineTextView
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.TwoTextModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * The order card's view of one [OrderItem]: the values the order screens derive from the order
 * (its display id, times, riders, delivery mode) and its expanded state.
 */
class OrderItemViewModel(val orderItem: OrderItem) {

    // The card shows its full details (order history) when expanded.
    var isExpanded: Boolean = false

    /** The card's markdown parser (one per card, as MarkdownParserFactory makes them). */
    val markdownParser: MarkdownParser by lazy { MarkdownParserFactory() }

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

    /** The time the order is due by (the ready warning, delayed orders and the ARRIVED sort read it): [expiryTime]. */
    val showAt: Long
        get() = expiryTime

    /** The preparation time the restaurant set (handover time, minutes), in milliseconds. */
    val prepTime: Long
        get() = (orderItem.handoverDetails?.time ?: 0) * 60_000L

    /**
     * The deadline of the order's current action in epoch milliseconds: a new order's acceptance
     * deadline (acceptExpiryTime, epoch seconds), else its meta's actionExpiryTime (UTC), such as a
     * preparing order's ready-by time; 0 when unknown.
     */
    val expiryTime: Long
        get() = if (orderItem.status == OrderItem.NEW) orderItem.acceptExpiryTime * 1000L
            else CalendarUtils.parseToMillis(orderItem.orderMeta?.actionExpiryTime) ?: 0L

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

    /**
     * The delay state in force now: the first of the state machine whose window (after its start, up to its end)
     * holds the server-corrected time; a missing bound counts as 0, so a state without an end is never in force.
     */
    fun findCurrentDelayInfo(): OrderDelayInfo? = orderItem.delayInfo?.stateMachine?.firstOrNull { info ->
        val now = System.currentTimeMillis() + AppGlobals.serverClockOffsetMs
        info != null && now > (info.startTime?.let { CalendarUtils.parseToMillis(it) } ?: 0L) && now <= (parseDelayTimestamp(info) ?: 0L)
    }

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

    /** The order header's status tag text. */
    val statusLabel: String
        get() = orderStatusText

    /** The order header's status tag colour (its text and border). */
    val count: Int
        get() = statusColor

    /** The order header's delivery tag: "Self delivery" for orders the restaurant delivers, else none. */
    val deliveryLabel: String?
        get() = if (isSelfDelivery) AppContextHolder.mContext.getString(R.string.self_delivery) else null

    /** The order was cancelled by the customer or the restaurant, rejected, or timed out. */
    val isCancelled: Boolean
        get() = orderItem.status in listOf(OrderItem.CANCELLED, OrderItem.USER_CANCELLED, OrderItem.MERCHANT_REJECTED, OrderItem.TIMED_OUT)

    /**
     * The order is left out of the support screens' filtered order list: like a NEW order it never
     * completed (cancelled, rejected or timed out) (MY READING: no flag for it in the response).
     */
    val isExcluded: Boolean
        get() = isCancelled

    /** The order can still be cancelled: it has not reached a final state (delivered, cancelled, rejected, timed out). */
    fun isCancelable(): Boolean = !orderItem.isPastOrder

    /** The header menu's "Need help" row shows when the order carries a help chat config (MY READING). */
    val isVisible: Boolean
        get() = orderItem.helpChatConfig != null

    /** The status tag's text under the name the customer instructions screen reads. */
    val label: String
        get() = tagText

    /** When the order was placed, "dd MMM, h:mm a" (either part left out when unknown). */
    val orderInfo: String
        get() = listOf(dateText, timeText).filter { it.isNotBlank() }.joinToString(", ")

    /** The first rider of the order (the rider row of the support order card). */
    val riderDetails: RiderDetails?
        get() = getFirstRiderDetails()

    /** When [delayInfo]'s window ends (its endTime, UTC) in epoch milliseconds; null when unknown. */
    fun parseDelayTimestamp(delayInfo: OrderDelayInfo): Long? = CalendarUtils.parseToMillis(delayInfo.endTime)

    /** A delay state other than NO_DELAY is in force on the order. */
    val isDelayActive: Boolean
        get() = findCurrentDelayInfo()?.let { it.status != null && it.status != "NO_DELAY" } == true

    /** The end of the current delay window in epoch milliseconds; without one, the current action's deadline ([expiryTime]). */
    val deadlineMillis: Long
        get() = findCurrentDelayInfo()?.let { parseDelayTimestamp(it) } ?: expiryTime

    /** The card's delay countdown is hidden once no delay is in force. */
    val hidden: Boolean
        get() = !isDelayActive

    /** The warning shown when the delivery time has run out: the delay penalty's title. */
    fun getDeliveryMessage(): String? = orderItem.delayPenaltyInfo?.delayPenaltyTitle?.message

    /**
     * The amount breakup of the bill row keyed [chargeId] (a charge or discount id of the cart);
     * null when no row of the cart has that id or it has no breakup.
     */
    fun getBreakupInfo(chargeId: String?): BreakupInfo? {
        val cart = orderItem.cart ?: return null
        if (chargeId == null) return null
        val charges = listOfNotNull(cart.subtotal, cart.total, cart.totalUser, cart.cashToBeCollected, cart.commissionableAmount) +
            cart.charges.orEmpty().filterNotNull()
        charges.firstOrNull { it.chargeDetails?.id == chargeId }?.let { return it.amountBreakup }
        return cart.discountApplied?.discountList?.firstOrNull { it.discountDetails?.id == chargeId }?.amountBreakup
    }

    fun findBreakupInfo(chargeId: String?): BreakupInfo? = getBreakupInfo(chargeId)

    /** The blurred order's title (markdown) for the card's overlay. */
    suspend fun buildTitleMarkdown(): CharSequence = MarkdownParser().parse(orderItem.blurredViewData?.title)

    /** The top banner's tags as texts (each tag's badge span). */
    fun loadTagList(): List<TextData?>? =
        orderItem.topBanner?.uiObject?.tagList?.map { TextData(text = it.buildSpannedText()) }

    /** The top banner's subtitle, "" without one. */
    fun buildSubtitle(): CharSequence = orderItem.topBanner?.uiObject?.subTitle.orEmpty()

    /** The order's id line ("Order id <display id>"), as the delayed orders list shows it. */
    val orderIdText: CharSequence
        get() = AppContextHolder.mContext.getString(R.string.order_id, displayId)

    /** The order's dishes in one line ("2 x name, 1 x name"), shown under its id. */
    val deliveryNote: String
        get() = dishes.joinToString { "${it.quantity} x ${it.name.orEmpty()}" }

    /** The rider row's status text, kept as last built and shown. */
    var cachedText: CharSequence? = null

    /**
     * The order's dishes as detail rows: "quantity x name", the display price when [showPrice], and
     * the dish's instruction.
     */
    fun getOrderItemWithInstAndPriceList(context: Context, showPrice: Boolean): List<OrderItemWithInstAndPrice> =
        dishes.map { dish ->
            OrderItemWithInstAndPrice(
                name = "${dish.quantity} x ${dish.name.orEmpty()}",
                price = if (showPrice) dish.displayCost else null,
                startDrawable = null,
                inst = dish.instruction?.instructionText,
                instructionDrawable = null,
                catalogueId = dish.id,
                // The dish's image instruction (its CAKE_IMAGE action): the image shows in the row and can be downloaded.
                cakeItemImageInstruction = dish.instruction?.actions?.firstOrNull { it.isCakeImage }?.let {
                    OrderExtraMessage(headerTextData = TextData(it.title.orEmpty()), message = it.value, isImportant = true,
                        instructionImages = it.instructionAssets?.imageAssets?.map { image -> image.toImageData() })
                }
            )
        }

    /**
     * The bill rows between the items and the total: the subtotal, the charges and the applied
     * discounts, each keyed by its charge id (the row's breakup lookup).
     */
    val rows: List<ListItem>
        get() {
            val cart = orderItem.cart ?: return emptyList()
            val charges = listOfNotNull(cart.subtotal) + cart.charges.orEmpty().filterNotNull()
            val rows = ArrayList<ListItem>()
            charges.forEach { charge ->
                charge.chargeDetails?.let { details ->
                    rows.add(TwoTextModel(details.itemName, details.displayTotalCost ?: "").apply { id = details.id })
                }
            }
            cart.discountApplied?.discountList?.forEach { discount ->
                discount.discountDetails?.let { details ->
                    rows.add(TwoTextModel(details.name, details.totalDiscountAmount ?: "").apply { id = details.id })
                }
            }
            return rows
        }

    /** The first rider's location can be opened (tracking available). */
    val shouldShowRiderLocation: Boolean
        get() = trackingEnabled

    fun shouldShowRiderLocation(): Boolean = shouldShowRiderLocation

    /** The first rider's arrival line (its "subtitle1"), null when blank. */
    fun getRiderArrivingTextSubtitle(): String? = getFirstRiderDetails()?.rowSubtitle1?.takeIf { it.isNotBlank() }

    /** The rider row's second subtitle ("subtitle3" message). */
    fun loadSubtitle(): String? = getFirstRiderDetails()?.rowSubtitle3?.message

    /** The map link of the rider row: "View on map" while trackable, else location unavailable. */
    fun buildTrackLocationText(): TextData =
        if (shouldShowRiderLocation) {
            TextData(
                text = AppContextHolder.mContext.getString(R.string.view_on_map),
                textColor = AppContextHolder.getColor(R.color.sushi_blue_500)
            )
        } else {
            TextData(
                text = AppContextHolder.mContext.getString(R.string.delivery_partner_location_unavailable),
                textColor = AppContextHolder.getColor(R.color.textColorSecondary)
            )
        }

    /**
     * The rows shown while no rider is assigned yet (the rider's title, or the pre-assignment text),
     * with whether the compact form is used; null once a rider is assigned.
     */
    fun buildRiderPreAssignment(compact: Boolean, riderDetails: RiderDetails?): Pair<List<Any>, Boolean>? {
        if (riderDetails?.isRiderAssigned == true) return null
        val title = riderDetails?.rowTitle?.message?.takeIf { it.isNotBlank() }
            ?: AppContextHolder.mContext.getString(R.string.pre_rider_assign)
        return Pair(listOf(SimpleStringModel(title)), compact)
    }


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
