package com.zomato.commons.events

/**
 * An event posted on the EventBus: its key and an optional payload.
 */
open class Event @JvmOverloads constructor(val key: EventKey, val data: Any? = null) {

    val payload: Any?
        get() = data
}
