package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

/**
 * The key of the form update events a form sheet listens to while it is shown; it is the fully
 * qualified class name of this object.
 */
object FormUpdateEvent : EventKey {
    override fun getKey(): String = FormUpdateEvent::class.java.canonicalName
}
