/*
 * OrderItem is an order as the partner app receives it in Gson JSON, shown as a card in recycler
 * lists and reported once per card by impression tracking. Each exposed constructor property maps
 * one JSON key, and most are nullable or defaulted so that missing keys still give an order.
 * Derived display values come from one lazily built OrderItemViewModel that reads this order and
 * is handed out under several names. Card action results flow through a single LiveEvent exposed
 * three ways. The companion object holds the order state strings and a deep copy made by a Gson
 * round trip.
 */
package com.application.services.partner.data.model.order

import android.os.Build
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.AnalyticsLogger
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BannerResponse
import com.application.services.partner.data.model.HelpChatConfig
import com.application.services.partner.database.dao.OrderItemInsertAdapter
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.viewmodels.MacDataExpiry
import com.application.services.partner.ui.viewmodels.OrderItemViewModel
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.NotificationSoundPlayer
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equals, hashCode and copy() use only the constructor properties, so the
 * action event, the tracking flag and the lazy view models never affect equality. A copy() starts
 * with its own fresh instances of all of them but shares the nested objects.
 */
data class OrderItem(

    @Expose
    @SerializedName("acceptExpiryTime")
    val acceptExpiryTime: Int = 0,

    @Expose
    @SerializedName("actionedAt")
    val actionedAt: String? = null,

    @Expose
    @SerializedName("cartDetails")
    val cart: Cart? = null,

    @Expose
    @SerializedName("createdAt")
    val createdAt: String? = null,

    @Expose
    @SerializedName("creator")
    val creator: Creator? = null,

    @Expose
    @SerializedName("receiver")
    val receiver: Receiver? = null,

    @Expose
    @SerializedName("deliveryMode")
    val deliveryMode: String? = null,

    @Expose
    @SerializedName("foodOrderReady")
    val foodOrderReady: String? = null,

    @Expose
    @SerializedName("handoverDetails")
    val handoverDetails: HandoverDetails? = null,

    @Expose
    @SerializedName("id")
    val id: String = "",

    @Expose
    @SerializedName("instruction")
    val instruction: Instruction? = null,

    @Expose
    @SerializedName("otp")
    val otp: String? = null,

    @Expose
    @SerializedName("paymentDetails")
    val paymentDetails: PaymentDetails? = null,

    @Expose
    @SerializedName("pickupThresholdTime")
    val pickupThresholdTime: Int = 0,

    @Expose
    @SerializedName("rating")
    val rating: Rating? = null,

    @Expose
    @SerializedName("readyMessage")
    val readyMessage: AppMessage? = null,

    @Expose
    @SerializedName("rejectionDetails")
    val rejectionDetails: RejectionDetails? = null,

    @Expose
    @SerializedName("rejectionInfo")
    val rejectionInfo: List<RejectionInfo>? = null,

    @Expose
    @SerializedName("resId")
    val resId: String? = null,

    @Expose
    @SerializedName("supportingRiderDetails")
    val riderDetails: List<RiderDetails>? = null,

    @Expose
    @SerializedName("infoContainerData")
    val infoContainerData: OrderInfoContainerData? = null,

    @Expose
    @SerializedName("positiveActionBtnData")
    val positiveActionButtonData: ZMButtonConfig? = null,

    @Expose
    @SerializedName("state")
    val status: String? = null,

    @Expose
    @SerializedName("nextStates")
    val nextStates: List<String>? = null,

    @Expose
    @SerializedName("isScheduled")
    val isScheduled: Boolean = false,

    @Expose
    @SerializedName("terminalStateMessages") // DON'T CHANGE THIS: This is NOT a List<TextMessage>
    val terminalStateMessages: List<AppMessage>? = null,

    @Expose
    @SerializedName("terminalStateMessagesDetailed")
    val terminalStateMessagesDetailed: List<AppMessage>? = null,

    @Expose
    @SerializedName("orderMessages")
    val textMessages: List<TextMessage>? = null,

    @Expose
    @SerializedName("zomatoDelivered")
    val zomatoDelivered: Boolean = false,

    @Expose
    @SerializedName("isIntercityOrder")
    val isIntercityOrder: Boolean = false,

    @Expose
    @SerializedName("orderMessage")
    var orderMessage: AppMessage? = null,

    @Expose
    @SerializedName("returnDetails")
    var returnDetails: ReturnDetails? = null,

    @Expose
    @SerializedName("revision")
    val revision: Int? = null,

    var isBillExpanded: Boolean = false,

    @Expose
    @SerializedName(value = "macDetails")
    val macData: MacData? = null,

    @Expose
    @SerializedName("recoupmentDetails")
    val recoupmentDetails: RecoupmentDetails? = null,

    @Expose
    @SerializedName("serviceRecovery")
    val serviceRecovery: ServiceRecovery? = null,

    @Expose
    @SerializedName("meta")
    val orderMeta: OrderMeta? = null,

    @Expose
    @SerializedName("alert")
    val orderAlert: OrderAlert? = null,

    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String? = null,

    @Expose
    @SerializedName("kptDelayDuration")
    val kptDelayDuration: String? = null,

    @Expose
    @SerializedName("delayPenaltyInfo")
    val delayPenaltyInfo: DelayPenaltyInfo? = null,

    @Expose
    @SerializedName("delayInfo")
    val delayInfo: OrderDelayStateMachine? = null,

    @Expose
    @SerializedName("orderActions")
    val orderActions: List<OrderAction>? = null,

    @Expose
    @SerializedName("displayId")
    val orderDisplayId: String? = null,

    @Expose
    @SerializedName("isEligibleForInvoice")
    val isEligibleForInvoice: Boolean? = null,

    @Expose
    @SerializedName("billing_order")
    val billingDetails: BillingDetails? = null,

    @Expose
    @SerializedName("topBannerUrl")
    val topBannerUrl: String? = null,

    @Expose
    @SerializedName("isAdditionalHelpInputRequired")
    val isAdditionalHelpInputRequired: Boolean? = null,

    @Expose
    @SerializedName("shouldShowKptWidget")
    val shouldShowKptWidget: Boolean? = null,

    @Expose
    @SerializedName("kot_print_text")
    val kotPrintText: String? = null,

    @Expose
    @SerializedName("bill_print_text")
    val billPrintText: String? = null,

    @Expose
    @SerializedName(value = "top_banner", alternate = ["topBanner"])
    val topBanner: BannerResponse? = null,

    @Expose
    @SerializedName("show_kot_checklist")
    val showKotCheckList: Boolean = false,

    @Expose
    @SerializedName("live_order_support_deeplink")
    val liveOrderSupportDeeplink: String? = null,

    @Expose
    @SerializedName("help_chat_config")
    val helpChatConfig: HelpChatConfig? = null,
 
    @Expose
    @SerializedName("blurredView")
    val blurredViewData: BlurredData? = null,

    @Expose
    @SerializedName("billPrintData")
    val billPrintData: OrderPrintData? = null,

    @Expose
    @SerializedName("kotPrintData")
    val kotPrintData: OrderPrintData? = null,

    val enableTouchFeedback: Boolean = true

) : ListItem, TrackableItem {

    // Each instance builds its own event object, so copies and deep copies do not see results
    // posted to the original card.
    val loadingLD = LiveEvent<Resource<OrderCardActionResult?>>()

    // The card's action events under the names the order screens read.
    val loadingLiveData: LiveEvent<Resource<OrderCardActionResult?>>
        get() = loadingLD

    // Returns the same object as loadingLiveData, so observers attached through either name see
    // the same results.
    fun actionResultEvent(): LiveEvent<Resource<OrderCardActionResult?>> = loadingLD

    // The view model is built on first access and keeps a reference to this order. Every alias
    // below returns this one instance, so state it holds, such as isExpanded, is seen by all
    // screens that read it.
    val orderItemViewModel: OrderItemViewModel by lazy {
        OrderItemViewModel(this)
    }

    // The support screens read the order's derived values (dishes, status tag, rider) as its details.
    val orderDetails: OrderItemViewModel
        get() = orderItemViewModel

    // The same derived values under the name the support order issue mapping reads.
    val viewModel: OrderItemViewModel
        get() = orderItemViewModel

    // ... and under the name the customer instructions screen reads its status tag by.
    val statusInfo: OrderItemViewModel
        get() = orderItemViewModel

    // The order header's display values (id line, status tag, delivery tag) under the name it reads.
    val orderDisplayData: OrderItemViewModel
        get() = orderItemViewModel

    /** The order has reached a final state (delivered, cancelled, rejected or timed out): no timers. */
    val isPastOrder: Boolean
        get() = status in listOf(DELIVERED, CANCELLED, USER_CANCELLED, MERCHANT_REJECTED, TIMED_OUT)

    // The rider row's view of this order (date format, markdown parser, delivery flags).
    val config: OrderItemConfig by lazy {
        // Built once on first access, like the view model, and bound to this instance.
        OrderItemConfig(this)
    }

    /** Delivered by a platform rider. */
    val isPlatformOrder: Boolean
        get() = zomatoDelivered

    // Null when the order has no macDetails. Otherwise it is wrapped once and reused, which holds
    // because macData is a val.
    val macCuratedData: MacDataExpiry? by lazy {
        macData?.let { MacDataExpiry(it) }
    }

    // The key joins the id and the status with no separator, for example id "123" and status READY
    // give "123READY". A null status gives "123null", so the key changes whenever the status does.
    fun getKey(): String {
        return "${id}${status}"
    }

    // This is a body property, not a constructor parameter, so every new instance starts
    // untracked, including copy() and deepCopy results.
    var isTracked = false

    // The checks run in order. An expanded card counts as order history even when its status is
    // NEW, and only unexpanded NEW orders count as the new orders screen.
    fun getScreenName(): String {
        return if (this.orderItemViewModel.isExpanded) {
            "order_history_screen"
        } else if (status == NEW) {
            "new_orders_screen"
        } else {
            // All other unexpanded orders are split on whether the view model reports a payment
            // initiated.
            if (this.orderItemViewModel.isPaymentInitiated()) "mac_cancellation_request_screen" else "order_screen"
        }
    }

    // It is true until trackImpression has run once on this instance.
    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    @Suppress("SpellCheckingInspection")
    override fun trackImpression(position: Int) {
        // The flag is set before the events are sent, so the card stops asking for tracking even
        // if sending fails.
        isTracked = true

        // The values go in by position, so their order is part of the event format. Nullable
        // entries such as status, createdAt, delay status and rider status are passed as null,
        // while the rider-assigned flag becomes the text "null" when no rider exists.
        AnalyticsEvent(
            "order_card_impression", arrayOf(
                getScreenName(),
                id,
                status,
                PartnerSettings.getResId(),
                orderItemViewModel.isAutoAcceptOn.toString(),
                PartnerSettings.getUserId(),
                NotificationSoundPlayer.isSilent.toString(),
                if (AppUtils.isBatteryOptimizationIgnored()) "battery_not_optimised" else "battery_optimised",
                AppUtils.canDrawOverlays(AppContextHolder.mContext).toString(),
                createdAt,
                orderItemViewModel.findCurrentDelayInfo()?.status,
                Build.BRAND,
                (PartnerSettings.isOrderNotificationsAlter && !PartnerSettings.isOrderNotificationsEnabled()).toString(),
                NotificationSoundPlayer.ringVolumePercent.toString(),
                PartnerSettings.isRingEnabledSilentMode().toString(),
                orderItemViewModel.getFirstRiderDetails()?.isRiderAssigned.toString(),
                orderItemViewModel.getFirstRiderDetails()?.riderStatus,
                topBanner?.uiObject?.title,
            )
        ).track()

        // The same impression is also logged with a coarse state label. ARRIVED, DELIVERED,
        // CANCELLED, USER_CANCELLED, UNDER_REVIEW and a null status fall to the empty label.
        AnalyticsLogger.logEvent(
            name = "order_card_impression",
            label = when (status) {
                NEW -> "MX_ORDER_NEW"
                IN_PREP -> "MX_ORDER_PREPARING"
                READY -> "MX_ORDER_READY"
                ACCEPTED -> "MX_ORDER_ACCEPTED"
                DISPATCHED -> "MX_ORDER_DISPATCHED"
                TIMED_OUT -> "MX_ORDER_TIMEDOUT"
                MERCHANT_REJECTED -> "MX_ORDER_REJECTED"
                else -> ""
            }
        )
    }

    companion object {

        /**
         * A copy that shares no nested objects with the original (its serialized fields through
         * the stored orders' Gson and back), so statuses can be changed on it without touching the
         * cached order. That Gson leaves out the card's view model and events, which lead back to
         * the order once a card has shown it; the copy gets fresh ones.
         */
        fun deepCopy(item: OrderItem): OrderItem =
            OrderItemInsertAdapter.gson.let { it.fromJson(it.toJson(item), OrderItem::class.java) }

        /**
         * NEW is an order state, compared with status in getScreenName and the impression label.
         */
        const val NEW = "NEW"
        /**
         * ALL to OTHER are customer-type values. NEW_CUSTOMER holds the same text as NEW, so the
         * two cannot be told apart by value alone.
         */
        const val ALL = "ALL"
        const val REPEAT_CUSTOMER = "REPEAT"
        const val NEW_CUSTOMER = "NEW"
        const val PREMIUM_CUSTOMER = "PREMIUM"
        const val OTHER = "UNDEFINED"

        /**
         * These are the wire values of the JSON "state" key that status holds. isPastOrder treats
         * DELIVERED, CANCELLED, USER_CANCELLED, MERCHANT_REJECTED and TIMED_OUT as final.
         */
        const val IN_PREP = "PREPARING"
        const val READY = "READY"
        const val ACCEPTED = "ACCEPTED"
        const val ARRIVED = "ARRIVED"
        const val DISPATCHED = "DISPATCHED"
        const val DELIVERED = "DELIVERED"
        const val UNDER_REVIEW = "UNDER_REVIEW"
        const val CANCELLED = "CANCELLED"

        const val USER_CANCELLED = "USER_CANCELLED"
        const val MERCHANT_REJECTED = "MERCHANT_REJECTED"
        /**
         * The constant name has an underscore but the value does not, so code should compare
         * against the constant and not a literal.
         */
        const val TIMED_OUT = "TIMEDOUT"

        /**
         * The pattern gives a 12-hour clock with no leading zero on the hour and an AM/PM marker,
         * then a bar, then a two-digit day and a short month name.
         */
        const val PICKUP_TIME_DATE_FORMAT = "h:mm a | dd MMM"

        const val DELIVERY_MODE_TAKEAWAY = "TAKEAWAY"

        /**
         * These are the values that tell who rejected or cancelled an order, the user or the
         * platform.
         */
        const val REJECTED_REASON_BY_USER = "USER"
        const val REJECTED_REASON_BY_ZOMATO = "ZOMATO"

        const val KPT_ON_TIME = "OnTime"

        /**
         * These are the payment types, cash on delivery or prepaid.
         */
        const val PAYMENT_TYPE_COD = "COD"
        const val PAYMENT_TYPE_PAID = "PAID"

        const val TABLE_NAME = "orders"


        /**
         * These are return states, kept apart from the main order states above.
         */
        const val RETURN_INIT = "RETURN_INIT"
        const val RETURN_ACK = "RETURN_ACK"
        const val RETURN_CANCELLED = "RETURN_CANCELLED"
        const val RETURNED = "RETURNED"

        const val ARG_ORDER_ID = "order_id"

        /**
         * This action type marks a takeaway-style handover in which the customer collects the
         * order.
         */
        const val ACTION_TYPE_MARK_PICKED_UP_BY_CUST = "mark_picked_up_by_customer"
    }


}
