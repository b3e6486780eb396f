package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.android.zcommons.v2_filters.data.Header

/**
 * What the filters sheet shows: whether it is open, which page (filters or show more) is on top,
 * its title and the headers of the two pages, and whether the bottom button bar is visible.
 */
data class FilterViewState(
    val show: Boolean,
    val showFilters: Boolean,
    val showMorePage: Boolean,
    val title: String?,
    val firstHeader: Header?,
    val secondHeader: Header?,
    val showBottomButtonBar: Boolean,
) {
    /**
     * The header of the page on top: the show-more page's header while it is open, else the
     * filters page's header.
     */
    val header: Header?
        get() = if (showMorePage) secondHeader else firstHeader
}
