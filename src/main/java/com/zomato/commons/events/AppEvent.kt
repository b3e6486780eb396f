package com.zomato.commons.events

/**
 * A page-level Event handed to a screen.
 */
class AppEvent @JvmOverloads constructor(key: EventKey, data: Any? = null) : Event(key, data)
