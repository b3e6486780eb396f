/*
 * Holds a color and message for a toggle's text animation, read from the JSON keys color and
 * message, with value equality over both.
 */
package com.zomato.ui.atomiclib.data.togglebutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Since both parameters default to null, Kotlin also emits a no-argument constructor, so an
 * instance can be created empty.
 */
class ToggleTextAnimationData(
    @SerializedName("color") @Expose val colorData: ColorData? = null,
    @SerializedName("message") @Expose val message: TextData? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is ToggleTextAnimationData) return false

        if (colorData != other.colorData) { return false }
        if (message != other.message) { return false }

        return true
    }

    override fun hashCode(): Int {
        // With both properties null the hash is 0.
        var result = colorData?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToggleTextAnimationData(colorData=$colorData, message=$message)"
    }
}
