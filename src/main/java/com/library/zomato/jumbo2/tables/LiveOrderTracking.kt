/*
 * Immutable, all-nullable value types describing a live order tracking event, with tracking
 * details nested in EventData.
 */
package com.library.zomato.jumbo2.tables

class LiveOrderTracking {

    data class Builder(
        val eventName: String? = null,
        val orderId: String? = null,
        val resId: String? = null,
        val eventData: EventData? = null
    )

    data class EventData(
        val trackingState: String? = null,
        val mastHeadScrollSource: String? = null
    )
}
