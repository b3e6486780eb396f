package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

object EventConstants : EventKey {
    override fun getKey(): String {
        // Key equals this object's qualified name and changes if it is renamed or moved.
        return EventConstants::class.java.canonicalName
    }

    /**
     * The key of the swipe-to-refresh event that list pages reload on.
     */
    object SWIPE_REFRESH_ORDER_LIST_ACTION_EVENT : EventKey {
        override fun getKey(): String = SWIPE_REFRESH_ORDER_LIST_ACTION_EVENT::class.java.canonicalName
    }
}
