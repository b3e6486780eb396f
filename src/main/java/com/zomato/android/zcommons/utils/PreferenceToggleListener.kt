package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

/**
 * The key of the preference toggle events; it is the fully qualified class name of this object.
 */
object PreferenceToggleListener : EventKey {
    override fun getKey(): String = PreferenceToggleListener::class.java.canonicalName
}
