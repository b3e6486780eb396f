package com.application.services.partner.data.model.order

import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * What the rider row reads about its order beyond the order's own fields: how the order's times
 * are parsed, the markdown parser for its texts, and the delivery flags derived from the order.
 */
class OrderItemConfig(private val orderItem: OrderItem) {

    /** The order's timestamps are UTC ISO strings, e.g. "2024-03-05T10:00:00Z". */
    val dateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    val markdownParser: MarkdownParser = MarkdownParser()

    /** The restaurant's own staff delivers the order (not a platform rider). */
    val isDeliveryStaff: Boolean
        get() = !orderItem.zomatoDelivered

    /** The rider is bringing the order back (a return in progress). */
    val isTransit: Boolean
        get() = orderItem.status == OrderItem.RETURN_INIT || orderItem.status == OrderItem.RETURN_ACK

    /** When the food was marked ready (epoch millis); the pickup wait starts there. */
    val pickupStartTime: Long?
        get() = CalendarUtils.parseToMillis(orderItem.foodOrderReady)

    /** When the rider's wait started: the order's last action (epoch millis), 0 when unknown. */
    val waitStartTime: Long
        get() = CalendarUtils.parseToMillis(orderItem.actionedAt) ?: 0L

    /** An arrival counts only after this instant: the order's creation (epoch millis). */
    val riderArrivalThreshold: Long?
        get() = CalendarUtils.parseToMillis(orderItem.createdAt)
}
