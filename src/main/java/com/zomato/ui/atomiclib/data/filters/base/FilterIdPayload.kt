package com.zomato.ui.atomiclib.data.filters.base

/**
 * Payload naming the filter item, by id, whose state changed.
 */
data class FilterIdPayload(val id: String?)
