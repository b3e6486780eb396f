/*
 * Forwards a tracking event, given as a pair of event name and property map, to ChatEventTracker,
 * and exposes one shared instance.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import java.util.HashMap

class TrackingEventHandler : Function1<Any?, Unit> {
    companion object {
        /**
         * JvmStatic lets Java callers reach instance through a static getter on the class.
         */
        @JvmStatic
        val instance: TrackingEventHandler = TrackingEventHandler()
    }
    override fun invoke(trackingAny: Any?) {
        val tracking = trackingAny as Pair<String, HashMap<String, Any>>
        ChatEventTracker.trackEventWithMap(tracking.first, tracking.second)
    }
}
