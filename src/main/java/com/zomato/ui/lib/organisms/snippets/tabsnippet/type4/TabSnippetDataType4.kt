/*
 * Holds the data for a type 4 tab snippet, which Gson reads from the JSON keys named in each
 * @SerializedName. The tabs themselves come as TabSnippetItemDataType4 entries in items. The class
 * fills the TabSnippetData and SelectableTabData contracts by overriding their title, items,
 * button, id, config and border members. The last two constructor values carry no JSON
 * annotations.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.SelectableTabData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

/**
 * Data for a tab snippet holding a list of selectable tab items.
 */
class TabSnippetDataType4(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("items")
    @Expose
    override val items: List<TabSnippetItemDataType4>? = null,
    @SerializedName("right_button")
    @Expose
    override val rightButton: ButtonData? = null,
    @SerializedName("id")
    @Expose
    override var tabId: Int? = null,
    @SerializedName("tab_config")
    @Expose
    override var tabConfig: TabConfig? = null,
    @SerializedName("alignment")
    @Expose
    val alignment: String? = null,
    @SerializedName("border")
    @Expose
    override var border: Border? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("offset_padding")
    @Expose
    val offsetPadding: Int? = null,
    @SerializedName("header")
    @Expose
    private val header: SnippetHeaderResponseData? = null,
    override var areChildViewsAlreadyCreated: Boolean? = null,
    var currentSnippetsTabIndex: Int? = null
) : BaseSnippetData(), TabSnippetData, SelectableTabData {

    // Intentionally a no-op.
    override fun setOffsetPadding(offsetPadding: Int?) {}

    /**
     * Compares all twelve constructor values, including the private header and the two unannotated
     * values. Any state held in BaseSnippetData is ignored, since super.equals is not called.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabSnippetDataType4) return false

        if (titleData != other.titleData) return false
        // List equality goes element by element, so separate lists with equal tabs in the same
        // order match.
        if (items != other.items) return false
        if (rightButton != other.rightButton) return false
        if (tabId != other.tabId) return false
        if (tabConfig != other.tabConfig) return false
        if (alignment != other.alignment) return false
        if (border != other.border) return false
        if (bgColor != other.bgColor) return false
        if (offsetPadding != other.offsetPadding) return false
        if (header != other.header) return false
        // tabId, tabConfig, border and these last two values are var, so whether two instances are
        // equal can change after they are built.
        if (areChildViewsAlreadyCreated != other.areChildViewsAlreadyCreated) return false
        if (currentSnippetsTabIndex != other.currentSnippetsTabIndex) return false

        return true
    }

    /**
     * Folds the same twelve values in the same order as equals, so equal instances hash alike. A
     * null counts as 0, and the Int multiply wraps silently on overflow. With only offsetPadding =
     * 5 set, three more factors of 31 follow it, giving 5 × 29791 = 148955.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (tabId?.hashCode() ?: 0)
        result = 31 * result + (tabConfig?.hashCode() ?: 0)
        result = 31 * result + (alignment?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (offsetPadding?.hashCode() ?: 0)
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (areChildViewsAlreadyCreated?.hashCode() ?: 0)
        // Changing a var such as currentSnippetsTabIndex changes the hash. Do not mutate an
        // instance while it is stored in a hash set or used as a map key.
        result = 31 * result + (currentSnippetsTabIndex?.hashCode() ?: 0)

        return result
    }

    /**
     * Prints all twelve values in constructor order, including the private header.
     */
    override fun toString(): String {
        return "TabSnippetDataType4(titleData=$titleData, items=$items, rightButton=$rightButton, tabId=$tabId, tabConfig=$tabConfig, alignment=$alignment, border=$border, bgColor=$bgColor, offsetPadding=$offsetPadding, header=$header, areChildViewsAlreadyCreated=$areChildViewsAlreadyCreated, currentSnippetsTabIndex=$currentSnippetsTabIndex)"
    }
}
