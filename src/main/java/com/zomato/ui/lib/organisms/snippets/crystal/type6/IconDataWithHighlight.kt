/*
 * Pairs an icon with its optional highlight settings, for use as the right composite icon of a
 * type 6 crystal snippet.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

class IconDataWithHighlight(
    @SerializedName("icon") @Expose private val iconData: IconData? = null,
    @SerializedName("highlight_config")
    @Expose
    private val highlightConfigData: HighlightConfigData? = null,
): Serializable {
    /**
     * Equal when both the icon and the highlight settings are equal, with null matching only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconDataWithHighlight) return false

        if (iconData != other.iconData) return false
        if (highlightConfigData != other.highlightConfigData) return false

        return true
    }

    /**
     * Equals iconData.hashCode() times 31 plus the config's hash, where null counts as 0.
     */
    override fun hashCode(): Int {
        var result = iconData?.hashCode() ?: 0
        result = 31 * result + (highlightConfigData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IconDataWithHighlight(iconData=$iconData, highlightConfigData=$highlightConfigData)"
    }
}
