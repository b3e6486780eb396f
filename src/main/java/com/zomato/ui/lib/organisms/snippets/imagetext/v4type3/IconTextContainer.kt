/*
 * Holds one chip of an icon and a title, read from JSON through Gson using the snake_case keys on
 * each @Expose field, with an optional background colour, border colour, corner radius and click
 * action. The class has value semantics over its six constructor fields. Two instances built from
 * the same values compare equal and hash alike, whatever state they inherit from BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * cornerRadius is private, so no outside code can read it, yet it still counts in equals, hashCode
 * and toString like the public fields.
 */
class IconTextContainer(
    @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") private val cornerRadius: Float? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData(), SnippetItem {

    /**
     * Any IconTextContainer, subclasses included, passes the type check, and then each field is
     * compared with ==. On nullable values, two nulls count as equal and otherwise the field's own
     * equals decides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconTextContainer) return false

        if (leftIcon != other.leftIcon) return false
        if (bgColor != other.bgColor) return false
        if (title != other.title) return false
        if (borderColor != other.borderColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    /**
     * Folds each field's hash with multiplier 31, with null as 0, in the same order as equals.
     * With every field null the result is 0. With only leftIcon set to hash h, it is h·31⁵.
     */
    override fun hashCode(): Int {
        var result = leftIcon?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IconTextContainer(leftIcon=$leftIcon, bgColor=$bgColor, title=$title, borderColor=$borderColor, cornerRadius=$cornerRadius, clickAction=$clickAction)"
    }
}
