/*
 * Models one tab of a type 7 tab strip read from JSON by Gson: a title, click actions, an image, a
 * tooltip and distinct tags for the selected and unselected states. It also holds tab data and
 * child snippet fields that carry no @Expose. Unlike type 6, the interface properties titleData
 * and id are themselves the serialized fields, with no private backing copies.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, so toggling
 * isSelected changes equality and hash results; Gson fills id from either the id or the identifier
 * key.
 */
data class TabSnippetItemDataType7(
    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("id", alternate = ["identifier"])
    @Expose
    override val id: String? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("tooltip_data")
    @Expose
    val tooltipData: TooltipActionData? = null,

    @SerializedName("selected_tag")
    @Expose
    val selectedTagData: TagSnippetData? = null,

    @SerializedName("unselected_tag")
    @Expose
    val unSelectedTagData: TagSnippetData? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    val tabData: TabSnippetItemTabData? = null,

    val snippets: List<SnippetResponseData>? = null,
    val curatedChildRvItems: List<SnippetItem>? = null
) : InteractiveBaseSnippetData(), TitleProvider, TabSnippetItemData {

}
