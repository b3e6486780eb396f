package com.zomato.ui.atomiclib.data.filters.base

/**
 * A filter item as handed between the filters page and its snippets (also as a rebind payload):
 * its id and its selected, disabled, shimmer and loading state.
 */
interface FilterBaseItem {
    val id: String?
    val selected: Boolean?
    val disabled: Boolean?
    val showShimmer: Boolean?
    val loading: Boolean
}
