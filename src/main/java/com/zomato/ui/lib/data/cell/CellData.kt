/*
 * Holds the data for a cell snippet, which Gson fills from JSON keys; title and subtitle are
 * public through the TitleSubtitleData contract and cannot be overridden by subclasses, while id,
 * default selection, disabled state and click action stay private.
 */
package com.zomato.ui.lib.data.cell

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

open class CellData : BaseSnippetData(), AnimatableItem,SnippetItem, TitleSubtitleData {
    /**
     * Gson accepts this value under either the "id" key or the "identifier" key.
     */
    @SerializedName(alternate = ["identifier"], value = "id")
    @Expose
    private var id: String? = null

    @SerializedName("subtitle")
    @Expose
    final override var subtitleData: TextData2? = null

    @SerializedName("title")
    @Expose
    final override var titleData: TextData2? = null

    @SerializedName("default_selected")
    @Expose
    private var defaultSelected: Boolean? = null

    @SerializedName("disabled")
    @Expose
    private var disabled: Boolean? = null

    @SerializedName("click_action")
    @Expose
    private var clickAction: ActionItemData? = null
}
