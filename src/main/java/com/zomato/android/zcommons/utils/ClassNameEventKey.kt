/*
 * Supplies an event key whose string is this object's canonical class name.
 */
package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

object ClassNameEventKey : EventKey {
    override fun getKey(): String = ClassNameEventKey::class.java.getCanonicalName()
}
