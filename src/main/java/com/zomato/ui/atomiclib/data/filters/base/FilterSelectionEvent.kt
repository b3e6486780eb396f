package com.zomato.ui.atomiclib.data.filters.base

/**
 * Published when the selection of the filter with this id changes.
 */
data class FilterSelectionEvent(val id: String?, val isSelected: Boolean?)
