/*
 * Pairs a marker's icon with its background color, both read by Gson from the icon and bg_color
 * keys. It defines value equality over the two fields.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

class MarkerIconData(@Expose @SerializedName("icon") private val iconData: IconData?,
                     @Expose @SerializedName("bg_color") private val bgColor: ColorData?) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MarkerIconData) return false

        if (iconData != other.iconData) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 times the icon hash plus the color hash, with 0 in place of either null,
        // which keeps it consistent with equals.
        var result = iconData?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MarkerIconData(iconData=$iconData, bgColor=$bgColor)"
    }
}
