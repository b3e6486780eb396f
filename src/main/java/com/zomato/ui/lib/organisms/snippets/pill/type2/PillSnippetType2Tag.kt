/*
 * Holds one selectable pill read through Gson, with its title, click action, id, styling for the
 * selected and unselected states, an input-field flag and a mutable selection flag. equals and
 * hashCode both compare all six constructor properties, so two distinct tag objects with the same
 * content count as equal. Fields inherited from BaseTrackingData play no part in equals, hashCode
 * or toString.
 */
package com.zomato.ui.lib.organisms.snippets.pill.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.cart.pill.SelectionConfigData
import java.io.Serializable

class PillSnippetType2Tag(
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("selection_config") val selectionConfigData: SelectionConfigData? = null,
        @Expose @SerializedName("should_show_input_field") val shouldShowInputField: Boolean? = null,
        @Expose @SerializedName("is_selected") var isSelected: Boolean? = null
) : BaseTrackingData(), Serializable, TitleProvider, BorderHolder {
    /**
     * isSelected is a var and is compared here and hashed below, so toggling a tag's selection
     * changes its equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PillSnippetType2Tag) return false

        if (titleData != other.titleData) return false
        if (clickAction != other.clickAction) return false
        if (id != other.id) return false
        if (selectionConfigData != other.selectionConfigData) return false
        if (shouldShowInputField != other.shouldShowInputField) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Each property is folded in with the 31-multiplier pattern, and a null property adds 0. For
     * example, with only id set, the sum grows h, 31h, 961h, 29791h, so the result is 29791 *
     * id.hashCode(), wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (selectionConfigData?.hashCode() ?: 0)
        result = 31 * result + (shouldShowInputField?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the six constructor properties in declaration order and leaves out the inherited
     * tracking data.
     */
    override fun toString(): String {
        return "PillSnippetType2Tag(" +
                "titleData=$titleData, " +
                "clickAction=$clickAction, " +
                "id=$id, " +
                "selectionConfigData=$selectionConfigData, " +
                "shouldShowInputField=$shouldShowInputField, " +
                "isSelected=$isSelected" +
                ")"
    }
}
