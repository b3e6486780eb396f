/*
 * Serializable, Gson-mapped data for a bottom strip with a title, an optional right button and an
 * optional click action, all read-only and null by default. Hand-written equals, hashCode and
 * toString cover exactly these three fields, which gives the class value semantics like a data
 * class.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class BottomContainerData(
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @SerializedName("right_button")
        val rightButton: ButtonData? = null,
        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
) : Serializable, TitleProvider {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomContainerData) return false
        if (titleData != other.titleData) return false
        if (rightButton != other.rightButton) return false
        if (clickAction != other.clickAction) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier hash with 0 for null fields, consistent with equals, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BottomContainerData(titleData=$titleData, rightButton=$rightButton, clickAction=$clickAction)"
    }
}
