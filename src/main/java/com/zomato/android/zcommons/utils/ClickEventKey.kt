/*
 * Event key whose key string is its own canonical class name.
 */
package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

object ClickEventKey : EventKey {
    override fun getKey(): String = ClickEventKey::class.java.canonicalName
}
