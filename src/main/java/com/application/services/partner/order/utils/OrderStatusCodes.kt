/*
 * Maps order status names to integer codes, 1 for PREPARING through 5 for DISPATCHED; looking up
 * any other name with get returns null.
 */
package com.application.services.partner.order.utils

object OrderStatusCodes {
    val statusCodes: Map<String, Int> = mapOf(
        "PREPARING" to 1,
        "READY" to 2,
        "ARRIVED" to 3,
        "ACCEPTED" to 4,
        "DISPATCHED" to 5
    )
}
