/*
 * Describes a delivery instructions snippet: a header, a right icon, a list of pills decoded per
 * item type, bottom checkbox actions, a post body string and an expanded flag, each read by Gson
 * under its serialized key. shouldShowBottomButton, id, curatedValue and the two radii have no
 * serialized-name annotation and act as local state. The two mutator methods only switch their
 * flags on. Equality and hashing cover every constructor field, so changing a local flag also
 * changes equality.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

class DeliveryInstructionsV2Data constructor(
        @SerializedName("header_data")
        @Expose
        private val headerData: AudioInstructionHeaderData? = null,
        @SerializedName("right_icon")
        @Expose
        private val rightIcon: IconData? = null,
        @SerializedName("items")
        @Expose
        private val items: List<DeliveryInstructionsPillData>? = null,
        @SerializedName("bottom_actions")
        @Expose
        private val bottomActions: ImageTextCheckBox3Data? = null,
        @SerializedName("post_body")
        @Expose
        private var deliveryInstructionPostParams: String? = null,
        @SerializedName("is_expanded")
        @Expose
        private var isExpanded: Boolean? = null,
        var shouldShowBottomButton: Boolean = false,
        override var id: String? = null,
        // Whether the data is marked curated. Default is true.
        var curatedValue: Boolean = true,
        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null,
        override var topRadius: Float? = null,
        override var bottomRadius: Float? = null

) : BaseSnippetData(), SnippetItem, Identifiable, BackgroundColorProvider {

    /**
     * One-way switch: it sets the bottom button flag to true, and nothing in this class sets it
     * back to false.
     */
    fun showBottomButton() {
        shouldShowBottomButton = true
    }

    /**
     * Sets curatedValue to true, which is also its default, so the call only changes anything
     * after other code has set it to false.
     */
    fun markCurated() {
        curatedValue = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryInstructionsV2Data) return false
        // Compares all twelve constructor fields, both the parsed ones and the local flags and
        // radii. The items list compares element by element, so each pill's equals decides,
        // including its untyped payload.
        if (headerData != other.headerData) return false
        if (rightIcon != other.rightIcon) return false
        if (items != other.items) return false
        if (bottomActions != other.bottomActions) return false
        if (deliveryInstructionPostParams != other.deliveryInstructionPostParams) return false
        if (isExpanded != other.isExpanded) return false
        if (shouldShowBottomButton != other.shouldShowBottomButton) return false
        if (id != other.id) return false
        if (curatedValue != other.curatedValue) return false
        if (bgColor != other.bgColor) return false
        if (topRadius != other.topRadius) return false
        if (bottomRadius != other.bottomRadius) return false

        return true
    }

    /**
     * Folds the same twelve fields in the same order as equals, using the 31 multiplier and
     * counting nulls as 0, so equal objects hash alike. Because most fields are var, mutating one
     * changes the hash. That matters if the instance sits in a hash-based collection while it
     * changes.
     */
    override fun hashCode(): Int {
        var result = headerData?.hashCode() ?: 0
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (bottomActions?.hashCode() ?: 0)
        result = 31 * result + (deliveryInstructionPostParams?.hashCode() ?: 0)
        result = 31 * result + (isExpanded?.hashCode() ?: 0)
        result = 31 * result + shouldShowBottomButton.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + curatedValue.hashCode()
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (topRadius?.hashCode() ?: 0)
        result = 31 * result + (bottomRadius?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryInstructionsV2Data(headerData=$headerData, rightIcon=$rightIcon, items=$items, bottomActions=$bottomActions, deliveryInstructionPostParams=$deliveryInstructionPostParams, isExpanded=$isExpanded, shouldShowBottomButton=$shouldShowBottomButton, id=$id, curatedValue=$curatedValue, bgColor=$bgColor, topRadius=$topRadius, bottomRadius=$bottomRadius)"
    }


}
