package com.zomato.commons.events

/**
 * An Event posted through CommonsEventBus.
 */
class CommonsEvent @JvmOverloads constructor(key: EventKey, data: Any? = null) : Event(key, data)
