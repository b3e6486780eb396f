package com.application.services.partner.atomic

import com.zomato.ui.atomiclib.uitracking.TrackingData

/*
 * The tracking sends of [PartnerAtomicTracker] as plain functions, the form the snippet views
 * import them in. Each sends the payloads under one event name in the background; nothing is sent
 * for a null list.
 */

fun trackEvents(trackingDataList: List<TrackingData>?, eventName: String, extras: Map<String, Any?>? = null) =
    PartnerAtomicTracker.trackEvents(trackingDataList, eventName, extras)

fun sendTrackingEvents(trackingDataList: List<TrackingData>?, eventName: String, extras: Map<String, Any?>? = null) =
    PartnerAtomicTracker.sendTrackingEvents(trackingDataList, eventName, extras)

fun sendTrackingData(trackingDataList: List<TrackingData>?, eventName: String, extras: Map<String, Any?>? = null) =
    PartnerAtomicTracker.sendTrackingData(trackingDataList, eventName, extras)

fun makeTrackingApiCall(trackingDataList: List<TrackingData>?, eventName: String, extras: Map<String, Any?>? = null) =
    PartnerAtomicTracker.trackEvents(trackingDataList, eventName, extras)

fun emitEventsToPlugins(trackingDataList: List<TrackingData>?, eventName: String, extras: Map<String, Any?>? = null) =
    PartnerAtomicTracker.trackEvents(trackingDataList, eventName, extras)

fun triggerTrackingEvent(trackingDataList: List<TrackingData>?, eventName: String, extras: Map<String, Any?>? = null) =
    PartnerAtomicTracker.trackEvents(trackingDataList, eventName, extras)
