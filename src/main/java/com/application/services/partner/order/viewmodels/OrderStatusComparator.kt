package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.model.order.OrderItem

/**
 * Defines the priority of order statuses for sorting the list.
 * Higher priority items (lower value return) appear first.
 */
class OrderStatusComparator : Comparator<OrderItem> {
    override fun compare(o1: OrderItem, o2: OrderItem): Int {
        // PREPARING and UNDER_REVIEW rank equal and first; READY follows; DISPATCHED, RETURN_ACK
        // and ACCEPTED rank relative to each other as the checks below set.
        if (o1.status == o2.status) {
            return 0
        }

        // Merge PREPARING and UNDER_REVIEW to have same priority
        if ((o1.status == "PREPARING" && o2.status == "UNDER_REVIEW") ||
            (o1.status == "UNDER_REVIEW" && o2.status == "PREPARING")
        ) {
            return 0
        }

        // Unknown statuses rank equal to each other and after every known status
        val knownStatuses = listOf("PREPARING", "UNDER_REVIEW", "READY", "ACCEPTED", "DISPATCHED", "RETURN_ACK")
        if (o1.status !in knownStatuses && o2.status !in knownStatuses) {
            return 0
        }
        if (o2.status !in knownStatuses) {
            return -1
        }

        // Determine sorting order based on status priority
        val orderAfterO2 = (
            (o1.status != "PREPARING" && o1.status != "UNDER_REVIEW") &&
                (o1.status != "READY" || o2.status == "PREPARING" || o2.status == "UNDER_REVIEW") &&
                (o1.status != "ACCEPTED" || (o2.status != "DISPATCHED" && o2.status != "RETURN_ACK")) &&
                (o1.status != "DISPATCHED" || o2.status != "RETURN_ACK")
            )

        // Unknown statuses sort after known ones, since they pass every check.
        return if (orderAfterO2) 1 else -1
    }
}
