/*
 * Gson-mapped description of a progress bar: a progress amount, a background color, a list of
 * progress colors, a display duration, a completion action and a single color. Every value is
 * nullable and read through its getter. equals and hashCode cover all six fields, so two instances
 * are equal only when each field compares equal under its own equals.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class ProgressBarData(
    @Expose
    @SerializedName(value = "progress", alternate = ["value"])
    private var totalProgress: Int? = null,

    @Expose
    @SerializedName("bg_color")
    private val bgColorData: ColorData? = null,

    @Expose
    @SerializedName("progress_colors")
    private val progressColors: List<ColorData>? = null,

    @Expose
    @SerializedName("display_duration")
    private val displayDuration: Int? = null,

    @Expose
    @SerializedName("completion_action")
    private val completionAction: ActionItemData? = null,

    @Expose
    @SerializedName("color")
    private val color: ColorData? = null

) : Serializable {

    fun getBgColor(): ColorData? {
        return bgColorData
    }

    fun getColor(): ColorData? {
        return color
    }

    fun getCompletionAction(): ActionItemData? {
        return completionAction
    }

    fun getDisplayDuration(): Int? {
        return displayDuration
    }

    /**
     * The list is returned as stored, so callers see the same instance this object holds.
     */
    fun getProgressColors(): List<ColorData>? {
        return progressColors
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBarData) return false

        if (this.totalProgress != other.totalProgress) return false

        if (this.bgColorData != other.bgColorData) return false

        // List equality compares elements in order, so the same colors in a different order make
        // the objects unequal.
        if (this.progressColors != other.progressColors) return false

        if (this.displayDuration != other.displayDuration) return false

        if (this.completionAction != other.completionAction) return false

        if (this.color != other.color) return false

        return true
    }

    fun getTotalProgress(): Int? {
        return totalProgress
    }

    override fun hashCode(): Int {
        // Null fields contribute 0. For example, progress 5 with every other field null gives
        // 5*31^5 = 143145755, which still fits in an Int.
        var result = this.totalProgress.hashCode()
        result = 31 * result + this.bgColorData.hashCode()
        result = 31 * result + this.progressColors.hashCode()
        result = 31 * result + this.displayDuration.hashCode()
        result = 31 * result + this.completionAction.hashCode()
        result = 31 * result + this.color.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProgressBarData(totalProgress=$totalProgress, bgColorData=$bgColorData, " +
                "progressColors=$progressColors, displayDuration=$displayDuration, " +
                "completionAction=$completionAction, color=$color)"
    }
}
