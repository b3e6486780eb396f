package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

/**
 * Posted when a story group has been watched to its end; the key is the fully qualified class
 * name of this object.
 */
object StoryEndedEvent : EventKey {
    override fun getKey(): String = StoryEndedEvent::class.java.canonicalName
}
