/*
 * Holds the title and styling of a bottom prompt, read by Gson from title, bg_color, border_color
 * and corner_radius, with equality and hashing over all four.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The three styling fields are private vars without accessors, so here they are read only by
 * toString, equals and hashCode and set only by the constructor or Gson reflection.
 */
class BottomPromptContainer(

    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("bg_color") @Expose private var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose private var borderColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose private var cornerRadius: Float? = null
) : Serializable {

    override fun toString(): String {
        return "BottomPromptContainer(title=$title, bgColor=$bgColor, borderColor=$borderColor, cornerRadius=$cornerRadius)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomPromptContainer) return false

        if (title != other.title) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (cornerRadius != other.cornerRadius) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls count as 0; a lone title with hash h gives 31*31*31*h.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        return result
    }
}
