package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

/**
 * The key is the fully qualified class name of this object.
 */
object CommonsEventKey : EventKey {
    override fun getKey(): String = CommonsEventKey::class.java.canonicalName
}
