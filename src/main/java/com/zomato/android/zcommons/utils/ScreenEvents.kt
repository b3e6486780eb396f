package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

/**
 * The events of a screen that ask its listing to refresh; they are posted under [key], whose value
 * is the fully qualified class name of this object.
 */
object ScreenEvents {
    val key: EventKey = object : EventKey {
        override fun getKey(): String = ScreenEvents::class.java.canonicalName
    }
}
