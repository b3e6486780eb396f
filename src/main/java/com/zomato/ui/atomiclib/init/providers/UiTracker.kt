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

    /**
     * Sends the usual events through a tracker. The trailing mask is accepted for callers that
     * pass one and is not used.
     */
    object UiTrackerDefaults {
        @JvmStatic
        @JvmOverloads
        fun trackClick(uiTracker: UiTracker, content: UiTrackingData, @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0) {
            uiTracker.trackEvent(content, "tap")
        }

        @JvmStatic
        @JvmOverloads
        fun trackView(
            uiTracker: UiTracker?,
            data: UiTrackingData?,
            viewParams: Map<*, *>? = null,
            @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0
        ) {
            if (uiTracker == null || data == null) return
            uiTracker.trackView(data, viewParams)
        }
    }
}
