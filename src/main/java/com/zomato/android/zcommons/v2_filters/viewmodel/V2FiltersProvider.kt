package com.zomato.android.zcommons.v2_filters.viewmodel

/**
 * Gives the filters pages the views they share.
 */
object V2FiltersProvider {

    /**
     * A new search box for a searchable filters page.
     */
    fun getSearchSnippet(): SearchTextBox<V2FilterSearchBoxItemData> = SearchTextBox()
}
