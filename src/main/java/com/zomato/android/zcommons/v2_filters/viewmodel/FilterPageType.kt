package com.zomato.android.zcommons.v2_filters.viewmodel

/**
 * The kinds of filters page a tab opens; type is the key an action names it by.
 */
enum class FilterPageType(val type: String) {
    FILTER_PAGE("filter_page"),
    FILTER_SUB_PAGE("filter_sub_page"),
    FILTER_SUB_PAGE_SEARCHABLE("filter_sub_page_searchable");

    companion object {
        fun from(type: String?): FilterPageType? = values().find { it.type == type }
    }
}
