/*
 * Event key whose key string is this object's canonical class name.
 */
package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

object EventKeyE : EventKey {
    override fun getKey(): String {
        return EventKeyE::class.java.canonicalName
    }
}
