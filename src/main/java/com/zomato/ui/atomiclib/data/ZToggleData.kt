/*
 * Holds a toggle's title, subtitle, selection state, disabled flag and click action, read from
 * JSON, with hand-written value semantics. equals compares all five fields, hashCode combines them
 * in the same order with a multiplier of 31, and toString prints them in data-class style. The
 * fields are private, so these overrides are how callers compare or inspect instances.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

class ZToggleData(
        @Expose
        @SerializedName("title")
        private val toggleTitle: TextData2?,
        @Expose
        @SerializedName("subtitle")
        private val toggleSubTitle: TextData2?,
        @Expose
        @SerializedName("is_selected")
        private var isSelected: Boolean?,
        @Expose
        @SerializedName("is_action_disabled")
        private val isActionDisabled: Int?,
        @Expose
        @SerializedName("click_action")
        private val clickAction: ActionItemData?): Serializable {

    /**
     * Two toggles are equal only when all five fields match by their own equals; any other type
     * gives false.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is ZToggleData) return false
        if (toggleTitle != other.toggleTitle) return false
        if (toggleSubTitle != other.toggleSubTitle) return false
        if (isSelected != other.isSelected) return false
        if (isActionDisabled != other.isActionDisabled) return false
        if (clickAction != other.clickAction) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, because Kotlin's hashCode on a nullable receiver returns 0 for
        // null; with all fields null, the result is 0.
        var result = toggleTitle.hashCode()
        result = 31 * result + toggleSubTitle.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isActionDisabled.hashCode()
        result = 31 * result + clickAction.hashCode()
        return result
    }

    override fun toString(): String {
        // append returns the builder, so with yields it, giving for example
        // ZToggleData(toggleTitle=null, toggleSubTitle=null, isSelected=true, isActionDisabled=0,
        // clickAction=null).
        return with(StringBuilder()) {
            append("ZToggleData(")
            append("toggleTitle=$toggleTitle, toggleSubTitle=$toggleSubTitle, isSelected=$isSelected, isActionDisabled=$isActionDisabled, clickAction=")
            append(clickAction)
            append(")")
        }.toString()
    }
}
