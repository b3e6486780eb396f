/*
 * Models one tab of a type 6 tab strip as read from JSON by Gson. Each tab has a title, a
 * subtitle, separate prefix icons for its selected and unselected states, a tag, a click action
 * and the child snippets shown under it. The private title, subtitle and identifier back the
 * titleData, subtitleData and id overrides required by TitleSubtitleData and TabSnippetItemData.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

class TabSnippetItemDataType6(
    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = null,

    @SerializedName("title")
    @Expose
    private val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    private val subtitle: TextData? = null,

    @SerializedName("selected_prefix_icon")
    @Expose
    val selectedPrefixIcon: IconData? = null,

    @SerializedName("unselected_prefix_icon")
    @Expose
    val unselectedPrefixIcon: IconData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("identifier")
    @Expose
    private val identifier: String? = null,

    @SerializedName("tag")
    @Expose
    val tag: TagSnippetData? = null,

    override val secondaryClickActions: List<ActionItemData>?,

    // Accepted but not stored.
    tabData: TabSnippetItemTabData?,

    @SerializedName("snippets")
    @Expose
    private var _snippets: List<SnippetResponseData>? = null,

    val curatedChildRvItems: List<SnippetItem>? = null,
    val layoutConfig: LayoutConfigData? = null,
    val secondaryTitleData: TextData? = null,
    val tertiaryTitleData: TextData? = null
) : InteractiveBaseSnippetData(), TitleSubtitleData, TabSnippetItemData {

    override val titleData: TextData? get() = title

    override val subtitleData: TextData? get() = subtitle

    /**
     * The JSON key is identifier, but the interface exposes the value as id.
     */
    override val id: String? get() = identifier
}
