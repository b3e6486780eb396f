package com.zomato.commons.events

/**
 * Posts on the shared EventBus.
 */
object CommonsEventBus {

    @JvmStatic
    fun post(event: Event) = EventBus.post(event)
}
