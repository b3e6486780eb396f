package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

object EventKeyI : EventKey {
    /**
     * The page refresh event is published under this key itself (DetailedScratchCardActivityV2
     * sends it on stop).
     */
    val REFRESH_PAGE_EVENT: EventKey
        get() = this

    override fun getKey(): String {
        // Uses the canonical class name as key, so a rename or move gives a new key.
        return EventKeyI::class.java.canonicalName
    }
}
