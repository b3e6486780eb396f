/*
 * Holds the data for a horizontal tab strip: its tab items, ids, configs, background and load-more
 * callback. It exposes them through the tab-snippet, list-provider, background and identity
 * interfaces that the view and adapters read.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider

data class TabSnippetType8Data(
    @SerializedName("items")
    @Expose
    override val items: List<TabSnippetItemDataType8>? = null,
    @SerializedName("id")
    @Expose
    override var tabId: Int? = null,
    @SerializedName("tab_config")
    @Expose
    override var tabConfig: TabConfig? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    val subTabConfig: TabConfig? = null,
    override var areChildViewsAlreadyCreated:Boolean? = null,
    override val titleData: TextData? = null,
    override val rightButton: ButtonData? = null,
    val listType: String?,
    val lastRequestLoadMoreRequestState: ItemAdapter.AdapterCallback? = null,
    val loadMoreConfig: LoadMoreConfig? = null,
    override val id: String? = null
) : BaseSnippetData(), TabSnippetData, BackgroundColorProvider, ItemListProvider, Identifiable {

    // Items are exposed as snippet items only when they are held in a mutable list.
    @Suppress("UNCHECKED_CAST")
    override val itemList: List<SnippetItem>? get() = items as? MutableList<SnippetItem>
    /**
     * Returns the same object stored in lastRequestLoadMoreRequestState, which
     * ZTabSnippetType8.setData also hands to its adapter as the adapter callback.
     */
    override val adapter: ItemAdapter.AdapterCallback? get() = lastRequestLoadMoreRequestState

    /**
     * Sub-tab ids are ignored, and nothing is stored when this is called.
     */
    override fun setSubTabId(subTabId: Int?) {}
}
