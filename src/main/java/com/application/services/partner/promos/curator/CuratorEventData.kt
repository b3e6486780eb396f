package com.application.services.partner.promos.curator

/**
 * Analytics event of a promo screen row: the event to track and the screen it is tracked for.
 */
data class CuratorEventData(
    val eventName: String,
    val screenName: String
)
