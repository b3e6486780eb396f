package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

/**
 * The event keys of the commons kit, by name.
 */
object CommonsEvents {
    /**
     * The events a form sheet subscribes to with FormUpdateEvent while it is shown (the full page
     * animation's updates); the same key, so the sheet unsubscribes under this name.
     */
    val FULL_PAGE_ANIMATION: EventKey = FormUpdateEvent
}
