package com.zomato.ui.atomiclib.data.filters.base

/**
 * Told when a filter snippet is tapped, with that snippet's filter data.
 */
interface ActionCallback {
    fun onFilterSnippetItemClicked(filterData: FilterBaseData?)
}
