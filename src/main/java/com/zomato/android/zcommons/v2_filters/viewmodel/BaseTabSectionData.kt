package com.zomato.android.zcommons.v2_filters.viewmodel

/**
 * The filter section of the tab that was picked: its id, the position picked in it, how many of
 * its items may be shown and how many columns it is laid out in.
 */
data class BaseTabSectionData(
    val id: String?,
    val selectedPosition: Int? = null,
    val maxItemCount: Int?,
    val sectionCount: Int?
)
