package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

object EventKeyI : EventKey {
    override fun getKey(): String {
        // Uses the canonical class name as key, so a rename or move gives a new key.
        return EventKeyI::class.java.canonicalName
    }
}
