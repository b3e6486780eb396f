package com.application.services.partner.order.viewmodels

import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils

/**
 * Sorts the status filters of the orders list in the order an order goes through them:
 * scheduled, preparing, rider arrived, ready, picked up. Unknown statuses go last.
 */
class FilterStatusComparator : Comparator<String> {
    private fun rank(status: String): Int = when (status) {
        ResourceUtils.getString(R.string.tag_scheduled) -> 0
        "PREPARING" -> 1
        "ARRIVED" -> 2
        "READY" -> 3
        "DISPATCHED" -> 4
        else -> 5
    }

    override fun compare(o1: String, o2: String): Int = rank(o1).compareTo(rank(o2))
}
