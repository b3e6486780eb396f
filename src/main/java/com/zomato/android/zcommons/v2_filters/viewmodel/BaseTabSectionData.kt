package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.fragment.app.Fragment
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData

/**
 * The filter section of the tab that was picked: its id, the position picked in it, how many of
 * its items may be shown and how many columns it is laid out in.
 */
data class BaseTabSectionData(
    val id: String?,
    val selectedPosition: Int? = null,
    val maxItemCount: Int?,
    val sectionCount: Int?
) {
    /**
     * The pages of the tab, each with its title; none until a page list is set.
     */
    var pages: List<Pair<String?, Fragment>>? = null

    /**
     * The tab item picked and its type, where the tab row told them.
     */
    var tabItem: TabSnippetItemData? = null
    var type: String? = null

    val numberOfFragments: Int
        get() = pages?.size ?: 0

    fun getFragmentAtPosition(position: Int): Fragment? = pages?.getOrNull(position)?.second

    fun getFragmentPageTitle(position: Int): String? = pages?.getOrNull(position)?.first
}
