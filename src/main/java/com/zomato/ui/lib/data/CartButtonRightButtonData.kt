/*
 * Holds the right-hand part of the cart button as read by Gson. equals and hashCode are
 * content-based over its five properties, so two parsed copies with the same values compare equal.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Property names differ from the JSON keys: "title" fills leftTitle and "subtitle2" fills
 * rightTitle. leftSubtitle accepts either "subtitle" or "subtitle1" when read and is written back
 * as "subtitle"; if both keys appear, the one read last wins.
 */
class CartButtonRightButtonData constructor(
    @Expose @SerializedName("title") val leftTitle: TextData2? = null,
    @Expose @SerializedName(value = "subtitle", alternate = ["subtitle1"]) val leftSubtitle: TextData2? = null,
    @Expose @SerializedName("subtitle2") val rightTitle: TextData2? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("is_disabled") val isDisabled: Boolean? = null) : BaseTrackingData(), Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartButtonRightButtonData) return false

        if (leftTitle != other.leftTitle) return false
        if (leftSubtitle != other.leftSubtitle) return false
        if (rightTitle != other.rightTitle) return false
        if (clickAction != other.clickAction) return false
        // A null isDisabled and false are unequal here, so a button parsed without "is_disabled"
        // does not match one sent with false.
        if (isDisabled != other.isDisabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = leftTitle?.hashCode() ?: 0
        result = 31 * result + (leftSubtitle?.hashCode() ?: 0)
        result = 31 * result + (rightTitle?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (isDisabled?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CartButtonRightButtonData(leftTitle=$leftTitle, leftSubtitle=$leftSubtitle, rightTitle=$rightTitle, clickAction=$clickAction, isDisabled=$isDisabled)"
    }
}
