package com.zomato.commons.events

/**
 * Identifies a kind of event on the EventBus; subscribers are grouped by getKey().
 */
interface EventKey {
    fun getKey(): String
}
