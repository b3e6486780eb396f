package com.application.services.partner.atomic

import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.init.providers.UiInitProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The app's entry point for sending an item's tracking payloads from click handlers: each call
 * sends them under one event name in the background, through the UI library's host provider.
 * Nothing is sent when the payload list is null or the app has set no provider.
 */
object PartnerAtomicTracker {

    /**
     * The UI library's host provider that the Application set at start, or null before that.
     */
    val instance: UiInitProvider?
        get() = SharedAppState.uiInitProvider

    fun trackEvents(trackingDataList: List<TrackingData>?, eventName: String, extras: Map<String, Any?>?) {
        trackingDataList ?: return
        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, eventName, null, extras))
    }

    /**
     * Same as [trackEvents], under the name some click listeners call it by.
     */
    fun sendTrackingEvents(trackingDataList: List<TrackingData>?, eventName: String, extras: Map<String, Any?>?) =
        trackEvents(trackingDataList, eventName, extras)

    /**
     * Same as [trackEvents], under the name some click listeners call it by.
     */
    fun sendTrackingData(trackingDataList: List<TrackingData>?, eventName: String, extras: Map<String, Any?>?) =
        trackEvents(trackingDataList, eventName, extras)

    /**
     * Same as [trackEvents], under the name some click listeners call it by.
     */
    fun trackUiEvents(trackingDataList: List<TrackingData>?, eventName: String, extras: Map<String, Any?>?) =
        trackEvents(trackingDataList, eventName, extras)

    /**
     * Sends the payloads as a "tap" event, with no extras.
     */
    fun trackTap(trackingDataList: List<TrackingData>?) = trackEvents(trackingDataList, "tap", null)

    /**
     * Sends a view event for data through the host's tracker; nothing for null data or before a
     * provider is set.
     */
    fun trackView(data: UiTrackingData?) {
        data ?: return
        instance?.getTracker()?.trackView(data, null)
    }

    /**
     * Sends eventName for data through the host's tracker; nothing for null data or before a
     * provider is set.
     */
    fun trackEvent(data: UiTrackingData?, eventName: String) {
        data ?: return
        instance?.getTracker()?.trackEvent(data, eventName)
    }

    /**
     * Sends eventName with extras for data through the host's tracker; nothing for null data or
     * before a provider is set.
     */
    fun track(data: UiTrackingData?, eventName: String, extras: Map<String, String>?) {
        data ?: return
        instance?.getTracker()?.track(data, eventName, extras)
    }

    /**
     * Sends a click for data through the host's tracker; nothing for null data or before a
     * provider is set.
     */
    fun trackClick(data: UiTrackingData?) {
        data ?: return
        instance?.getTracker()?.trackClick(data)
    }

    /** Sends eventName for data, an impression when it is null (the host tracker's track). */
    fun track(data: UiTrackingData?, eventName: String?) {
        data ?: return
        instance?.getTracker()?.track(data, eventName)
    }
}
