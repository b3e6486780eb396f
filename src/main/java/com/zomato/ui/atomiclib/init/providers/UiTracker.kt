package com.zomato.ui.atomiclib.init.providers

import com.zomato.ui.atomiclib.uitracking.UiTrackingData

interface UiTracker {
    /**
     * Every map defaults to empty, so callers may pass only data and eventName.
     */
    fun trackEvent(
        data: UiTrackingData,
        eventName: String,
        eventParams: Map<String, String> = emptyMap(),
        extras: Map<String, String>? = emptyMap(),
        tags: Map<String, String>? = emptyMap(),
    )

    /**
     * viewParams defaults to null rather than an empty map.
     */
    fun trackView(
        data: UiTrackingData,
        viewParams: Map<*, *>? = null,
    )
}
