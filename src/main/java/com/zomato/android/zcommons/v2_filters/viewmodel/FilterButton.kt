package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseItem
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * A button of a filters page: a bottom button (clickType 0 = clear all, 1 = apply) or a tab button
 * (its click action opens the page filterPageIdentifier; isActive marks the open tab).
 */
data class FilterButton(
    val textData: TextData2? = null,
    val clickType: Int? = null,
    val enabled: Boolean? = null,
    val dark: Boolean? = null,
    var isActive: Boolean? = null,
    val clickAction: ActionItemData? = null,
    val filterPageIdentifier: String? = null,
    val tabSnippet: ColorTabData? = null,
    val tabsSnippet: ZTabData? = null
) : FilterBaseItem, Serializable {
    override val id: String?
        get() = filterPageIdentifier
    override val selected: Boolean?
        get() = isActive
    override val disabled: Boolean?
        get() = enabled?.not()
    override val showShimmer: Boolean?
        get() = null
    override val loading: Boolean
        get() = false
}
