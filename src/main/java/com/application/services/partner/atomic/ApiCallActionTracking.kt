package com.application.services.partner.atomic

import com.zomato.ui.atomiclib.uitracking.TrackingData

/**
 * Sends an item's tracking payloads under one event name (tap, tap1 ...) with the caller's extra
 * parameters, as the story screens do from their background coroutines.
 */
fun ApiCallActionTracking(trackingDataList: List<TrackingData>?, eventName: String, extras: Map<String, Any?>?) {
    PartnerAtomicTracker.trackEvents(trackingDataList, eventName, extras)
}
