package com.zomato.ui.atomiclib.init.providers

import com.zomato.ui.atomiclib.uitracking.TrackingData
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

    /** Sends [eventName] for [data] where the model may be null: nothing is sent for null. */
    fun trackEvent(data: UiTrackingData?, eventName: String) {
        data?.let { trackEvent(it, eventName, emptyMap()) }
    }

    /**
     * The view form click handlers call with a model that may be null: nothing is sent for null.
     */
    fun trackView(data: UiTrackingData?) {
        data?.let { trackView(it, null) }
    }

    /**
     * Sends a "tap" event for data; nothing when data is null.
     */
    fun trackClick(data: UiTrackingData?) {
        data?.let { UiTrackerDefaults.trackClick(this, it) }
    }

    fun trackTap(data: UiTrackingData?) = trackClick(data)

    /**
     * Sends an "impression" event for data with the given extras; the caller marks it tracked.
     */
    fun trackImpression(data: UiTrackingData?, extras: Map<String, String>?) {
        data?.let { trackEvent(it, "impression", extras = extras) }
    }

    /** A video playback event ("start", "completed") for the video's tracking data (trackTrackingData). */
    fun trackVideoPlayback(data: UiTrackingData?, eventName: String, extras: Map<String, Any?>?) =
        trackTrackingData(data, eventName, extras)

    /** The impression of a carousel image item (trackImpression under the mast head's name). */
    fun trackImageItem(data: UiTrackingData?, extras: Map<String, String>?) = trackImpression(data, extras)

    /**
     * Sends eventName for data; a null eventName means the view was shown (an impression).
     */
    fun track(data: UiTrackingData?, eventName: String?, extras: Map<String, String>? = null) {
        data?.let { trackEvent(it, eventName ?: "impression", extras = extras) }
    }

    /**
     * Sends eventName for data, with each extra value as text; nothing when data is null.
     */
    fun trackTrackingData(data: UiTrackingData?, eventName: String, extras: Map<String, Any?>?) {
        data?.let { trackEvent(it, eventName, extras = extras?.mapValues { e -> e.value.toString() }) }
    }

    /**
     * A stepper's event: the view of [data] sent with [extras] (the count before the change and
     * the new value) as its view params; nothing for null data.
     */
    fun triggerEventWithDefaults(data: UiTrackingData?, extras: Map<String, Any?>?) {
        data?.let { trackView(it, extras) }
    }

    /**
     * Sends eventName for a bare list of tracking payloads.
     */
    fun trackEvents(trackingDataList: List<TrackingData>?, eventName: String, extras: Map<String, String>? = null) {
        val data = object : UiTrackingData {
            override val trackingDataList: List<TrackingData>? = trackingDataList
            override var isTracked: Boolean = false
        }
        trackEvent(data, eventName, extras = extras)
    }

    /**
     * Sends the usual events through a tracker. The trailing mask is accepted for callers that
     * pass one and is not used.
     */
    object UiTrackerDefaults {
        /**
         * Sends [eventName] for [data] with empty maps.
         */
        @JvmStatic
        fun trackEvent(uiTracker: UiTracker, data: UiTrackingData, eventName: String) {
            uiTracker.trackEvent(data, eventName)
        }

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
