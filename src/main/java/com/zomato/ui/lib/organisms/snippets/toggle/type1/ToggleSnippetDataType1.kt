/*
 * Holds the parsed content of a toggle snippet, read from JSON through the Gson names on each
 * property: a toggle button, a title, an optional bottom container, a background color and an id.
 * The bottom container carries an icon, a title and a separator. Both the nested class and the
 * outer class write equality, hashing and text output by hand over all of their own properties.
 * Two instances parsed from the same JSON therefore compare equal whenever their property types
 * compare equal. Only toggleButtonData and titleData can change after construction.
 */
package com.zomato.ui.lib.organisms.snippets.toggle.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import java.io.Serializable

/**
 * Because toggleButtonData and titleData are var, reassigning either one changes the results of
 * equals and hashCode. An instance kept in a hash-based collection should not have them
 * reassigned.
 */
class ToggleSnippetDataType1(
    @Expose @SerializedName("toggle_button") var toggleButtonData: ToggleButtonData? = null,
    @Expose @SerializedName("title") var titleData: TextData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    override val id: String? = null,
) : BaseSnippetData(), Serializable, SnippetItem, Identifiable {

    class BottomContainer(
        @Expose @SerializedName("icon") val icon: IconData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("separator") val separatorData: SeparatorItemData? = null,
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomContainer) return false

            if (icon != other.icon) return false
            if (titleData != other.titleData) return false
            if (separatorData != other.separatorData) return false

            return true
        }

        /**
         * Folds each property into the result with the usual 31 multiplier and counts a null as 0.
         * For example, an icon hashing to 1 with the other two null gives 1, then 31, then 961.
         */
        override fun hashCode(): Int {
            var result = icon?.hashCode() ?: 0
            result = 31 * result + (titleData?.hashCode() ?: 0)
            result = 31 * result + (separatorData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BottomContainer(icon=$icon, titleData=$titleData, separatorData=$separatorData)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleSnippetDataType1) return false

        if (toggleButtonData != other.toggleButtonData) return false
        if (titleData != other.titleData) return false
        if (bottomContainer != other.bottomContainer) return false
        if (bgColor != other.bgColor) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = toggleButtonData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToggleSnippetDataType1(toggleButtonData=$toggleButtonData, titleData=$titleData, bottomContainer=$bottomContainer, bgColor=$bgColor, id=$id)"
    }
}
