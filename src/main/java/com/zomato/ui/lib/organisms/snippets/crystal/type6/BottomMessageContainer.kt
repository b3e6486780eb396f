/*
 * A serializable Gson model for a snippet's bottom message: a title, a background colour, a border
 * and a click action. Equality and hashing cover all four fields, so two containers parsed from
 * identical JSON compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

class BottomMessageContainer(
    @SerializedName("title") @Expose private val title: TextData2? = null,
    @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null,
    @SerializedName("border") @Expose private val border: Border? = null,
    @SerializedName("click_action") @Expose override var clickAction: ActionItemData? = null
) : Serializable, BorderHolder {
    /**
     * Two containers are equal when each of the four fields is equal by that field's own equals,
     * with null equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomMessageContainer) return false

        if (title != other.title) return false
        if (bgColor != other.bgColor) return false
        if (border != other.border) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    /**
     * Fields are folded in declaration order with multiplier 31, and a null field counts as 0. If
     * every field is null, the result is 0. If only the title is set, the result is
     * title.hashCode() times 29791.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BottomMessageContainer(title=$title, bgColor=$bgColor, border=$border, clickAction=$clickAction)"
    }
}
