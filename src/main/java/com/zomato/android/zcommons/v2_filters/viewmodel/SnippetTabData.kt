package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.ui.atomiclib.data.filters.base.FilterBaseItem
import java.io.Serializable

/**
 * The tab row of a filters page as one item of its list: its tab buttons.
 */
data class SnippetTabData(
    val tabs: List<FilterButton>? = null
) : FilterBaseItem, Serializable {
    override val id: String?
        get() = null
    override val selected: Boolean?
        get() = null
    override val disabled: Boolean?
        get() = null
    override val showShimmer: Boolean?
        get() = null
    override val loading: Boolean
        get() = false
}
