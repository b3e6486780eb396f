/*
 * Represents one selectable option in a tooltip's radio list: title, id, selected flag, click
 * action and checkbox button, mapped from JSON and compared by value.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * All parameters default to null, so Kotlin also emits a no-argument constructor.
 */
class RadioButtonItems(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = null,

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,

    @SerializedName("checkbox")
    @Expose
    val checkBox: ButtonData? = null

): BaseTrackingData(), Serializable {

    /**
     * Only the five declared properties are compared; state inherited from BaseTrackingData takes
     * no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is RadioButtonItems) return false

        if (title != other.title) { return false }
        if (id != other.id) { return false }
        if (isSelected != other.isSelected) { return false }
        if (clickAction != other.clickAction) { return false }
        if (checkBox != other.checkBox) { return false }

        return true
    }

    /**
     * clickAction is a var that feeds this hash, so reassigning it on an item stored in a hash set
     * or used as a map key leaves that item unfindable there.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (checkBox?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels use the property names, such as isSelected, not the JSON keys.
        return "RadioButtonItems(" +
                "title=$title, " +

                "id=$id, " +
                "isSelected=$isSelected, " +
                "clickAction=$clickAction, " +
                "checkBox=$checkBox" +
                ")"
    }
}
