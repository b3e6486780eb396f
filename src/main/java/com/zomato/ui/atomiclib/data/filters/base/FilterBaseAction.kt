package com.zomato.ui.atomiclib.data.filters.base

/**
 * Payload that sets the selected and disabled state of the filter item with this id.
 */
data class FilterBaseAction(
    val id: String?,
    val selected: Boolean?,
    val disabled: Boolean?
)
