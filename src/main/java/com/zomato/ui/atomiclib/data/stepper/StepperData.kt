/*
 * Describes a quantity stepper parsed by Gson: title, size name, count, state, limit and colour
 * configs, icons, and click, increment and decrement actions. getSizeCode turns the size string
 * into a numeric code, which sizeType exposes as a property. Most fields are vars, so count, state
 * or actions can be changed after parsing. Because equals and hashCode read these fields, changing
 * one changes both equality and hash. Through secondaryClickActions it serves as a
 * SecondaryActionsProvider.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.BaseLimitConfigData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * size defaults to "normal" and shouldHide to false, while every other field defaults to null.
 * activeState is built by StepperState's own Gson adapter.
 */
data class StepperData(
    @SerializedName("title") @Expose var title: TextData2? = null,
    @SerializedName("size") @Expose var size: String? = "normal",
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("count") @Expose var count: Int? = null,
    @SerializedName("suffix_text") @Expose private val suffixText: String? = null,
    @SerializedName("count_type") @Expose val countType: String? = null,
    @SerializedName("state") @Expose var activeState: StepperState? = null,
    @SerializedName("should_hide") @Expose var shouldHide: Boolean? = false,
    @SerializedName("bottom_text") @Expose var bottomText: TextData2? = null,
    @SerializedName("limit_config") @Expose var limitConfigData: BaseLimitConfigData? = null,
    @SerializedName("color_config") @Expose var colorConfig: StepperColorConfig? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("left_icon") @Expose private val leftIcon: IconData? = null,
    @SerializedName("right_icon") @Expose private val rightIcon: IconData? = null,
    @SerializedName("increment_action") @Expose var incrementAction: ActionItemData? = null,
    @SerializedName("decrement_action") @Expose var decrementAction: ActionItemData? = null,
) : BaseTrackingData(), Serializable, SecondaryActionsProvider {

    /** The stepper's size code ([getSizeCode]), under the name the v2 type-16 snippet reads it by. */
    val sizeType: Int
        get() = getSizeCode()

    // Maps the size name to its numeric size code; a missing or unknown size gives 1.
    fun getSizeCode(): Int {
        // Example: "small" gives 2. The default "normal" has no branch of its own, so it falls to
        // else and gives 1, the same code as null.
        return when (size) {
            "medium" -> 4
            "large" -> 5
            "small" -> 2
            "mini" -> 3
            else -> 1
        }
    }

    /**
     * An explicit equals in a data class replaces the generated one. This version compares all
     * sixteen constructor fields, private ones included, and ignores any state held by
     * BaseTrackingData.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepperData) return false

        if (title != other.title) return false
        if (size != other.size) return false
        if (clickAction != other.clickAction) return false
        if (count != other.count) return false
        if (suffixText != other.suffixText) return false
        if (countType != other.countType) return false
        if (activeState != other.activeState) return false
        if (shouldHide != other.shouldHide) return false
        if (bottomText != other.bottomText) return false
        if (limitConfigData != other.limitConfigData) return false
        if (colorConfig != other.colorConfig) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (leftIcon != other.leftIcon) return false
        if (rightIcon != other.rightIcon) return false
        if (incrementAction != other.incrementAction) return false
        if (decrementAction != other.decrementAction) return false

        return true
    }

    /**
     * Combines the same sixteen fields in equals' order, multiplying by 31 and using 0 for null,
     * so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (suffixText?.hashCode() ?: 0)
        result = 31 * result + (countType?.hashCode() ?: 0)
        result = 31 * result + (activeState?.hashCode() ?: 0)
        result = 31 * result + (shouldHide?.hashCode() ?: 0)
        result = 31 * result + (bottomText?.hashCode() ?: 0)
        result = 31 * result + (limitConfigData?.hashCode() ?: 0)
        result = 31 * result + (colorConfig?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (incrementAction?.hashCode() ?: 0)
        result = 31 * result + (decrementAction?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists private fields such as suffixText and the icons as well, so logs show the full parsed
     * state.
     */
    override fun toString(): String {
        return "StepperData(title=$title, size=$size, clickAction=$clickAction, count=$count, suffixText=$suffixText, countType=$countType, activeState=$activeState, shouldHide=$shouldHide, bottomText=$bottomText, limitConfigData=$limitConfigData, colorConfig=$colorConfig, secondaryClickActions=$secondaryClickActions, leftIcon=$leftIcon, rightIcon=$rightIcon, incrementAction=$incrementAction, decrementAction=$decrementAction)"
    }

    /**
     * Adds no members, but gives a StepperData.Companion receiver that extension functions can be
     * declared on.
     */
    companion object
}
