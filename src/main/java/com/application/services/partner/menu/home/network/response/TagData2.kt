/*
 * Describes a tag with left and right text, a click action and a background, all nullable and
 * filled by Gson. It gets by-value equality, hashing and a string form over those four fields.
 */
package com.application.services.partner.menu.home.network.response

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TagData2(
    @SerializedName("left_text") @Expose val leftText: ZMTextConfig?,
    @SerializedName("right_text") @Expose val rightText: ZMTextConfig?,
    @SerializedName("click_action") @Expose val clickAction: ClickActionData?,
    @SerializedName("background") @Expose val background: ZMBgConfig?
) {
    /**
     * Each field is compared with ==, so whether clickAction or background counts as equal depends
     * on how ClickActionData and ZMBgConfig define equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagData2) return false

        if (leftText != other.leftText) return false
        if (rightText != other.rightText) return false
        if (clickAction != other.clickAction) return false
        if (background != other.background) return false

        return true
    }

    /**
     * Folds the four fields in declaration order with the 31 multiplier. A null field adds 0, so a
     * tag with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = leftText?.hashCode() ?: 0
        result = 31 * result + (rightText?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (background?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the class as TagData and clickAction as clickActionData, so log lines use names that
     * differ from the code.
     */
    override fun toString(): String {
        return "TagData(leftText=$leftText, rightText=$rightText, clickActionData=$clickAction, background=$background)"
    }
}
