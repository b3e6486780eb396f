/*
 * Holds the background, border and text colors of an address tag, read by Gson from bg_color,
 * border_color and text_color, with equality and hashing over all three.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class AddressTagColorConfig(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("text_color") @Expose val textColor: ColorData? = null
): Serializable {

    override fun toString(): String {
        return "AddressTagColorConfig(bgColor=$bgColor, borderColor=$borderColor, textColor=$textColor)"
    }

    /**
     * Colors compare through ColorData.equals; a null color equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressTagColorConfig) return false

        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (textColor != other.textColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls count as 0; with only bgColor set, to hash h, the result is 31*31*h = 961h.
        var result = bgColor?.hashCode() ?: 0
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        return result
    }
}
