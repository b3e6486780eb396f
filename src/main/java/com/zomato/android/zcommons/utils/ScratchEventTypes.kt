package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

/**
 * Key of the scratch card events: SCRATCH_COMPLETED is posted once the card's scratch API call
 * has succeeded.
 */
object ScratchEventTypes : EventKey {
    val SCRATCH_COMPLETED: EventKey
        get() = this

    override fun getKey(): String = ScratchEventTypes::class.java.canonicalName
}
