package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.android.zcommons.v2_filters.data.Header

/**
 * What the filters sheet shows: whether it is open, which page (filters or show more) is on top,
 * its title and the headers of the two pages, whether the bottom button bar is visible and the state of its buttons.
 */
data class FilterViewState(
    val show: Boolean,
    val showFilters: Boolean,
    val showMorePage: Boolean,
    val title: String?,
    val firstHeader: Header?,
    val secondHeader: Header?,
    val showBottomButtonBar: Boolean,
    /** Bottom bar state: whether clear and apply take taps, apply's label (null keeps the current one) and its loader. */
    val clearEnabled: Boolean = true,
    val applyEnabled: Boolean = true,
    val applyClickable: Boolean = true,
    val applyText: String? = null,
    val loaderVisible: Boolean = false,
) {
    /** The header shown while the show-more page is open. */
    val showMoreSections: Header?
        get() = secondHeader

    /** The header of the filters page. */
    val defaultSections: Header?
        get() = firstHeader

    /**
     * The header of the page on top: the show-more page's header while it is open, else the
     * filters page's header.
     */
    val header: Header?
        get() = if (showMorePage) secondHeader else firstHeader
}
