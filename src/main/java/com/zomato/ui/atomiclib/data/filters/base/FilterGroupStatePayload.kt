package com.zomato.ui.atomiclib.data.filters.base

/**
 * Payload that turns the group state of filter items on or off; items of the excluded groups
 * are left alone and items of the forced groups always change.
 */
data class FilterGroupStatePayload(
    val state: Boolean?,
    val forcedIds: HashSet<String>? = null,
    val excludedIds: HashSet<String>? = null
)
