package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.ui.atomiclib.uitracking.TrackingData

/**
 * Sends these tracking payloads under [eventName], with [eventParams], to the app's UI tracker.
 */
suspend fun List<TrackingData>.sendAll(eventName: String, eventParams: Map<String, Any?>?) {
    TapTrackingEvent(this, eventName, eventParams).send()
}
