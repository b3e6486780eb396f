package com.zomato.commons.events

/**
 * Holds the shared EventBus.
 */
object EventBusHolder {

    @JvmStatic
    val bus: EventBus
        get() = EventBus
}
