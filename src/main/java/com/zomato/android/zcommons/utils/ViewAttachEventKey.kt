/*
 * Event key identified by this object's canonical class name.
 */
package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

object ViewAttachEventKey : EventKey {
    override fun getKey(): String = ViewAttachEventKey::class.java.canonicalName
}
