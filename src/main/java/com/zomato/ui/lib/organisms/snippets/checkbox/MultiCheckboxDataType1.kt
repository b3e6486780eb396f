/*
 * Holds a multi-checkbox snippet that Gson fills from keyed JSON fields: a title, a list of
 * CheckboxItemData rows, click actions, an id, and optional and mandatory flags. It also holds a
 * layout config that has no JSON key and is set in code. equals, hashCode and toString are written
 * out over the eight constructor properties only. Because of that, the mutable isValidated flag
 * and the cache map can change without altering equality or the hash of an instance already stored
 * in a hashed collection.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData

class MultiCheckboxDataType1(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("items") val items: List<CheckboxItemData>? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("is_optional") val isOptional: Boolean? = false,
    @Expose @SerializedName("is_mandatory") val isMandatory: Boolean? = false,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : InteractiveBaseSnippetData(), SnippetItem, TitleProvider, Identifiable {

    /**
     * Validation state kept outside equality; it starts false and, being nullable, may also be set
     * to null.
     */
    var isValidated: Boolean? = false
    /**
     * Insertion-ordered map that equals, hashCode and toString do not read, so its contents never
     * affect comparisons.
     */
    val cache = LinkedHashMap<Any, Any>()
    /**
     * Compares field by field in the same order hashCode folds them; items uses List equality, so
     * rows must match element by element and in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiCheckboxDataType1) return false

        if (titleData != other.titleData) return false
        if (items != other.items) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (id != other.id) return false
        if (isOptional != other.isOptional) return false
        if (isMandatory != other.isMandatory) return false
        if (layoutConfigData != other.layoutConfigData) return false

        return true
    }

    /**
     * Folds each field in with the factor 31, a null field counting as 0. With every nullable
     * field null, result stays 0 through six steps and ends as layoutConfigData.hashCode().
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (isOptional?.hashCode() ?: 0)
        result = 31 * result + (isMandatory?.hashCode() ?: 0)
        result = 31 * result + layoutConfigData.hashCode()
        return result
    }

    override fun toString(): String {
        return "MultiCheckboxDataType1(titleData=$titleData, items=$items, clickAction=$clickAction, " +
                "secondaryClickActions=$secondaryClickActions, id=$id, isOptional=$isOptional, " +
                "isMandatory=$isMandatory, layoutConfigData=$layoutConfigData)"
    }
}
