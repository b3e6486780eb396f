/*
 * Holds the data for one tab of a type 4 tab snippet, which Gson reads from the JSON keys named in
 * each @SerializedName. It serves the TitleSubtitleData and TabSnippetItemData contracts. A tab
 * can carry a title, a subtitle, a top image, separate prefix icons for the selected and
 * unselected states, click actions, and its own nested snippet list. It also takes an unannotated
 * curatedChildRvItems list. isSelected and border are var, so selection and outline can be changed
 * in place. Equality, hashing and toString are written by hand over all thirteen constructor
 * values.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

class TabSnippetItemDataType4(
    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("top_image")
    @Expose
    val topImage: ImageData2? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("identifier")
    @Expose
    override val id: String? = null,
    @SerializedName("tab_data")
    @Expose
    private val tabData: TabSnippetItemTabData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("snippets")
    @Expose
    private val snippets: List<SnippetResponseData>? = null,
    val curatedChildRvItems: List<SnippetItem>? = null,
    @SerializedName("selected_prefix_icon")
    @Expose
    val selectedIconData: IconData? = null,
    @SerializedName("unselected_prefix_icon")
    @Expose
    val unSelectedIconData: IconData? = null,
    @SerializedName("border")
    @Expose
    override var border: Border? = null
) : InteractiveBaseSnippetData(), TitleSubtitleData, TabSnippetItemData {


    /**
     * Compares all thirteen constructor values, including the private tabData and snippets. Any
     * state in InteractiveBaseSnippetData is ignored, since super.equals is not called.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabSnippetItemDataType4) return false

        // Because isSelected takes part in equality, the same tab before and after a selection
        // change counts as a different item. A null isSelected also differs from false.
        if (isSelected != other.isSelected) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (topImage != other.topImage) return false
        if (clickAction != other.clickAction) return false
        // A matching identifier alone does not make two tabs equal; titles, actions and every
        // other value must match too.
        if (id != other.id) return false
        if (tabData != other.tabData) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (snippets != other.snippets) return false
        // List comparisons are element by element and depend on order, so reordered nested
        // snippets or child items make two tabs unequal.
        if (curatedChildRvItems != other.curatedChildRvItems) return false
        if (selectedIconData != other.selectedIconData) return false
        if (unSelectedIconData != other.unSelectedIconData) return false
        if (border != other.border) return false

        return true
    }

    /**
     * Folds the values in equals order with factor 31, counting nulls as 0 and wrapping Int on
     * overflow, so equal instances hash alike. With only border set, the result is border's own
     * hash code, because it is folded last and no multiplication follows it.
     */
    override fun hashCode(): Int {
        var result = 0
        // Boolean hash codes are 1231 for true and 1237 for false, so toggling isSelected changes
        // the hash. Do not mutate it while the instance sits in a hash set or is used as a map
        // key.
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (topImage?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (tabData?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (snippets?.hashCode() ?: 0)
        result = 31 * result + (curatedChildRvItems?.hashCode() ?: 0)
        result = 31 * result + (selectedIconData?.hashCode() ?: 0)
        result = 31 * result + (unSelectedIconData?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)

        return result
    }

    /**
     * Prints every value in constructor order, including the private tabData and snippets.
     */
    override fun toString(): String {
        return "TabSnippetItemDataType4(isSelected=$isSelected, titleData=$titleData, subtitleData=$subtitleData, topImage=$topImage, clickAction=$clickAction, id=$id, tabData=$tabData, secondaryClickActions=$secondaryClickActions, snippets=$snippets, curatedChildRvItems=$curatedChildRvItems, selectedIconData=$selectedIconData, unSelectedIconData=$unSelectedIconData, border=$border)"
    }
}
