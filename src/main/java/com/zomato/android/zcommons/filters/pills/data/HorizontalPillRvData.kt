/*
 * Describes a horizontal list of pill snippets with optional lead and trail filter buttons, and
 * exposes the pills through ItemListProvider and the constructor's adapter callback as its
 * adapter.
 */
package com.zomato.android.zcommons.filters.pills.data

import com.application.services.partner.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.PositionSetter
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class HorizontalPillRvData(
    val horizontalListItems: List<SnippetItem>,
    val leadFilterButtonState: FilterObject.FilterButtonState?,
    val trailFilterButtonState: FilterObject.FilterButtonState?,
    val listType: String? = null,
    val shouldShowGradient: Boolean? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val backgroundColor: ColorData? = null,
    val shouldCenterAlign: Boolean? = null,
    override val id: String? = null,
    val lastRequestLoadMoreRequestState: ItemAdapter.AdapterCallback? = null,
    val loadMoreConfig: LoadMoreConfig? = null) : SnippetItem, ItemListProvider, PositionSetter, Identifiable {

    /**
     * Resolved once per instance at construction; copy() runs the constructor again, so each copy
     * resolves it anew.
     */
    val sizeDimen = AtomicLibUtils.getDimensionSize(R.dimen.size_3)
    /**
     * Kept outside the constructor, so it takes no part in equals, hashCode or copy, and a copy
     * starts at false.
     */
    var selected: Boolean = false

    override val itemList: List<SnippetItem>
        get() = horizontalListItems

    override val adapter: ItemAdapter.AdapterCallback?
        get() = lastRequestLoadMoreRequestState

    /**
     * The setter drops every assignment, so position always reads 0 whatever a caller sets.
     */
    override var position: Int = 0
        set(position) {}
}
