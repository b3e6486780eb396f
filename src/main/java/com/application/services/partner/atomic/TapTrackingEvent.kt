package com.application.services.partner.atomic

import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The coroutine block that sends an item's tracking payloads under one event name (tap,
 * impression ...) to the app's UI tracker, with the caller's extra parameters. Nothing is sent
 * when the app has set no tracker.
 */
class TapTrackingEvent(
    private val trackingDataList: List<TrackingData>?,
    private val eventName: String,
    private val eventParams: Map<String, Any?>? = null,
    private val extras: Map<String, Any?>? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list = trackingDataList ?: return
        val tracker = SharedAppState.uiInitProvider?.onDestroy() ?: return
        val data = object : UiTrackingData {
            override val trackingDataList: List<TrackingData> = list
            override var isTracked: Boolean = false
        }
        tracker.trackEvent(data, eventName, eventParams.asStringMap(), extras.asStringMap())
    }

    /** Sends the event from the caller's coroutine (the same work as [invoke]). */
    suspend fun send() = coroutineScope { invoke(this) }

    /** [send] under the name the stepper snippets call. */
    suspend fun post() = send()

    /**
     * Sends the event on [dispatcher] without waiting for it (the work of [invoke], which reads the
     * app's tracker itself: [analyticsTracker] is that same provider).
     */
    fun sendOnServerAnalytics(
        @Suppress("UNUSED_PARAMETER") context: android.content.Context?,
        @Suppress("UNUSED_PARAMETER") analyticsTracker: com.zomato.ui.lib.init.providers.UiInitProvider?,
        dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    ) = kotlinx.coroutines.GlobalScope.launch(dispatcher) { invoke(this) }

    private fun Map<String, Any?>?.asStringMap(): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        this?.forEach { (key, value) -> if (value != null) result[key] = value.toString() }
        return result
    }
}
