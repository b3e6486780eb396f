package com.zomato.commons.events

import androidx.lifecycle.Observer

/**
 * Subscribes to the shared EventBus.
 */
object CommonsEventManager {

    @JvmStatic
    fun subscribe(key: EventKey, observer: Observer<*>) = EventBus.subscribe(key, observer)

    @JvmStatic
    fun unsubscribe(key: EventKey, observer: Observer<*>) = EventBus.unsubscribe(key, observer)
}
