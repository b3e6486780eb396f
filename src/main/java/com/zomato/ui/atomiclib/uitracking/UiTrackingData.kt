package com.zomato.ui.atomiclib.uitracking

/**
 * An item that sends tracking events: its tracking payloads, and whether impressions and clicks
 * are tracked.
 */
interface UiTrackingData {
    val trackingDataList: List<TrackingData>?

    /**
     * Set once the impression has been sent, so it is sent only once.
     */
    var isTracked: Boolean

    fun disableImpressionTracking(): Boolean = false

    fun disableClickTracking(): Boolean = false
}
