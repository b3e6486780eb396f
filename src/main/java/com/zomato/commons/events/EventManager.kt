package com.zomato.commons.events

import androidx.lifecycle.Observer

/**
 * Entry to the shared EventBus.
 */
object EventManager {

    @JvmStatic
    val instance: EventBus
        get() = EventBus

    @JvmStatic
    fun post(event: Event) = EventBus.post(event)

    @JvmStatic
    fun subscribe(key: EventKey, observer: Observer<*>) = EventBus.subscribe(key, observer)

    @JvmStatic
    fun unsubscribe(key: EventKey, observer: Observer<*>) = EventBus.unsubscribe(key, observer)
}
