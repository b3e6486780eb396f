/*
 * Chooses the penalty tier for an order item from its age in seconds, storing the tier's message
 * in reason and its amount in ratio.
 */
package com.application.services.partner.order.utils

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RejectionInfo
import java.util.concurrent.TimeUnit

class RejectionReasonResolver(item: OrderItem?) {
    var reason = ""
    var ratio: Double = 0.0

    init {
        val now = System.currentTimeMillis() + kotlin.jvm.internal.AppGlobals.serverClockOffsetMs
        // A missing item or placement time makes the age zero.
        val orderTimeMillis = item?.orderItemViewModel?.placedAtMillis ?: now
        val deltaTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(now - orderTimeMillis)
        item?.rejectionInfo?.toMutableList()?.takeIf {
            it.isNotEmpty()
        }?.let {
            // A negative age takes the first tier. Otherwise it takes the first span that holds
            // the age, with both ends inclusive, or else the last tier. For example, age 500 with
            // spans 0–60 and 61–120 picks 61–120.
            val info: RejectionInfo = if (deltaTimeInSeconds < 0) {
                it.first()
            } else it.firstOrNull { timeSpan ->
                (deltaTimeInSeconds >= timeSpan.startDuration
                        && deltaTimeInSeconds <= timeSpan.endDuration)
            } ?: it.last()
            reason = info.penaltyAmountMessage.orEmpty()
            if (ratio != info.penaltyAmount) {
                ratio = info.penaltyAmount
            }
        }
    }
}
