package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

/**
 * The key is the fully qualified class name of this object.
 */
object FilterSheetClosedEvent : EventKey {
    override fun getKey(): String = FilterSheetClosedEvent::class.java.canonicalName
}
