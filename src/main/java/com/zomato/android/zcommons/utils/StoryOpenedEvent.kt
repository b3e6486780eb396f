package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

/**
 * Posted when a story is opened, with the story's id as data; the key is the fully qualified
 * class name of this object.
 */
object StoryOpenedEvent : EventKey {
    override fun getKey(): String = StoryOpenedEvent::class.java.canonicalName
}
