package com.zomato.commons.events

/**
 * An Event posted through EventBus.publish.
 */
class BusEvent @JvmOverloads constructor(key: EventKey, data: Any? = null) : Event(key, data)
