package com.application.services.uikit.utils.tracking

/** Sends this tracking's payloads for [eventType] ("tap", "impression" ...); nothing for null tracking. */
fun TrackingData2?.sendTracking(eventType: String) = TrackingHelper.trackEvent(this, eventType)
