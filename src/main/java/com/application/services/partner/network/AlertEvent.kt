package com.application.services.partner.network

/**
 * What the socket, the push messages and the screens tell each other about orders and alerts.
 * LiveConnectionManager receives them and publishes them to the screens.
 */
sealed class AlertEvent {

    /**
     * Whether this alert repeats one already raised, and whether it comes after the order popup was
     * shown by force; no source raises such repeats, so both are false.
     */
    open val isOnceMore: Boolean
        get() = false

    open val afterForceShowPopUp: Boolean
        get() = false

    /** A new order announced over the socket. */
    data class ResOrderAlert(val orderId: String?, val shouldRing: Boolean, val shouldOpen: Boolean) : AlertEvent()

    /** A new order announced by a push message. */
    data class NewOrderEvent(val orderId: String?, val shouldRing: Boolean, val shouldOpen: Boolean) : AlertEvent()

    /** An update of an order announced by a push message; action is the kind of update. */
    data class OrderUpdateEvent(
        val orderId: String?,
        val expiryMs: Long,
        val action: String?,
        val shouldRing: Boolean,
        val shouldOpen: Boolean
    ) : AlertEvent()

    /**
     * The alert of an order is over: the order was acted on (action) or its alert expired. A
     * screen that handled the order sends it with the order id alone.
     */
    data class AlertExpiryEvent(
        val orderId: String?,
        val expiryMs: Long = 0L,
        val action: String? = null,
        val isOnline: Boolean = false,
        val shouldOpen: Boolean = false
    ) : AlertEvent()

    /**
     * A delivery status alert, shown until [expiryMs]; a scheduled one not yet expired is shown
     * through a background worker.
     */
    data class DeliveryStatusAlert(
        val expiryMs: Long,
        val isScheduled: Boolean,
        val shouldRing: Boolean,
        val shouldOpen: Boolean,
        val refId: String?
    ) : AlertEvent()

    /** Orders timed out without an answer. */
    data class OrderTimeoutEvent(val shouldRing: Boolean, val shouldOpen: Boolean) : AlertEvent()

    /** A test notification sent from the troubleshooting screen. */
    data class TestNotificationEvent(val shouldRing: Boolean, val shouldOpen: Boolean) : AlertEvent()

    /** An aerobar item (its JSON) to remove from the list. */
    data class BannerEvent(val json: String?) : AlertEvent()

    /** An aerobar item (its JSON) to add to the list, or to replace the one of the same id. */
    data class ListEvent(val json: String?) : AlertEvent()

    /** A message from the server for the orders screen, which shows it and fetches the orders again. */
    data class MessageAlert(val message: String?) : AlertEvent()
}
