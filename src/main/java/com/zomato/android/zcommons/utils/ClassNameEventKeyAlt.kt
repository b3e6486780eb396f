package com.zomato.android.zcommons.utils

import com.zomato.commons.events.Event

/**
 * Key is this object's own canonical name, so it never equals ClassNameEventKey's key.
 */
object ClassNameEventKeyAlt : Event {
    override fun getKey(): String = ClassNameEventKeyAlt::class.java.getCanonicalName()
}
