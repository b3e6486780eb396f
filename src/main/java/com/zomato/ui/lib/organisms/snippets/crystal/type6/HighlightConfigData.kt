/*
 * Serializable settings that control how a composite icon's highlight is shown: whether to hide
 * it, its fill and border colours, and whether and how often to animate it.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Because every parameter has a default, Gson fills in absent keys from the no-argument
 * constructor: not hidden, animated, and repeated 3 times. An explicit JSON null still replaces
 * these defaults with null.
 */
class HighlightConfigData(
    @SerializedName("should_hide") @Expose var shouldHide: Boolean? = false,
    @SerializedName("color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose private val borderColor: ColorData? = null,
    @SerializedName("should_animate") @Expose private var shouldAnimate: Boolean? = true,
    @SerializedName("repeat_count") @Expose private var animRepeatCount: Int? = 3
): Serializable {
    /**
     * All five fields take part in equality, including the private ones.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighlightConfigData) return false

        if (shouldHide != other.shouldHide) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (shouldAnimate != other.shouldAnimate) return false
        if (animRepeatCount != other.animRepeatCount) return false

        return true
    }

    /**
     * Booleans hash to 1231 for true and 1237 for false. With the defaults (false, null, null,
     * true, 3), the steps are 1237, then 38347, then 1188757, then 36852698, and finally
     * 1142433641.
     */
    override fun hashCode(): Int {
        var result = shouldHide?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (shouldAnimate?.hashCode() ?: 0)
        result = 31 * result + (animRepeatCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HighlightConfigData(shouldHide=$shouldHide, bgColor=$bgColor, borderColor=$borderColor, shouldAnimate=$shouldAnimate, animRepeatCount=$animRepeatCount)"
    }
}
