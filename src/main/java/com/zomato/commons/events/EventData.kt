package com.zomato.commons.events

/**
 * An Event built from a key and its data.
 */
class EventData @JvmOverloads constructor(key: EventKey, data: Any? = null) : Event(key, data)
