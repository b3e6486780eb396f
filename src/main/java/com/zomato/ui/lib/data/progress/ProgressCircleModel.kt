/*
 * Describes one progress circle: a fill value, a title and subtitle, an icon, and active and
 * inactive colours. Each is read from its own Gson JSON key, and all are optional. It is
 * Serializable so it can travel with its enclosing snippet, and it implements TitleSubtitleData so
 * shared title/subtitle code can read it. The hand-written equals and hashCode cover the same six
 * properties.
 */
package com.zomato.ui.lib.data.progress

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class ProgressCircleModel(
    @Expose @SerializedName("value") val progressValue: Float? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("active_color") val activeColor: ColorData? = null,
    @Expose @SerializedName("inactive_color") val inactiveColor: ColorData? = null
) : Serializable, TitleSubtitleData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressCircleModel) return false

        // Two null values count as equal, so instances built with all defaults compare equal.
        if (progressValue != other.progressValue) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (iconData != other.iconData) return false
        if (activeColor != other.activeColor) return false
        if (inactiveColor != other.inactiveColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Null parts add 0, so when every property is null the hash is 0.
        var result = progressValue?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (iconData?.hashCode() ?: 0)
        result = 31 * result + (activeColor?.hashCode() ?: 0)
        result = 31 * result + (inactiveColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProgressCircleModel(" +
                "progressValue=$progressValue, " +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "iconData=$iconData, " +
                "activeColor=$activeColor, " +
                "inactiveColor=$inactiveColor" +
                ")"
    }
}
