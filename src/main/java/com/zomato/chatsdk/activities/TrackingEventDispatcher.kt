/*
 * Forwards a tracking event, passed as a pair of event name and property map, to ChatEventTracker,
 * and exposes one shared instance.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import java.util.HashMap

class TrackingEventDispatcher : Function1<Any?, Unit> {
    companion object {
        val instance: TrackingEventDispatcher = TrackingEventDispatcher()
    }

    override fun invoke(trackingAny: Any?) {
        // The pair's type arguments are not checked at runtime, and a non-Pair argument throws.
        val tracking = trackingAny as Pair<String, HashMap<String, Any>>
        ChatEventTracker.trackEventWithMap(tracking.first, tracking.second)
    }
}
