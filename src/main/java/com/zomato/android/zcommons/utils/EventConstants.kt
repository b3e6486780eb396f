package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

object EventConstants : EventKey {
    override fun getKey(): String {
        // Key equals this object's qualified name and changes if it is renamed or moved.
        return EventConstants::class.java.canonicalName
    }
}
