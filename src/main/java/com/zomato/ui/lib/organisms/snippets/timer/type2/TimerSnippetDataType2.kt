/*
 * Holds the data for a countdown timer snippet. Gson fills the timer, background colour, title,
 * first subtitle and the two buttons from JSON keys, while initialTime, the overlay flag and
 * spacing are set in code. The timer view reads this object when it is bound, and writes the
 * seconds it parses from the timer title back into initialTime. Equality, hashing and the string
 * form all cover the same nine properties, so two items are equal only when every one of them
 * matches.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.timer.DynamicTimerData

class TimerSnippetDataType2(@Expose @SerializedName("dynamic_timer") val timerData : DynamicTimerData? = null,
                                 @Expose @SerializedName("bg_color") val backgroundColor : ColorData? = null,
                                 @Expose @SerializedName("title") override val titleData : TextData2? = null,
                                 @Expose @SerializedName("subtitle1") override val subtitleData : TextData2? = null,
                                 @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null,
                                 @Expose @SerializedName("bottom_button") val bottomButtonData: ButtonData? = null,
                                 var initialTime: Long = 0,
                                 var shouldShowBGOverlay: Boolean? = false,
            var spacingConfiguration: Spacing? = null):BaseSnippetData(),TitleSubtitleData,SnippetItem,SpacingWrapper {
   
    /**
     * Supplies the spacing that SpacingWrapper asks for, which is null when none was set.
     */
    override fun getSpacingData(): Spacing ? {
        return spacingConfiguration
    }

    /**
     * Compares all nine properties, the mutable ones included. Because the view writes initialTime
     * while binding, an item can stop equalling a copy made before it was bound.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimerSnippetDataType2) return false

        if (timerData != other.timerData) return false
        if (backgroundColor != other.backgroundColor) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (rightButtonData != other.rightButtonData) return false
        if (bottomButtonData != other.bottomButtonData) return false
        if (initialTime != other.initialTime) return false
        if (shouldShowBGOverlay != other.shouldShowBGOverlay) return false
        if (spacingConfiguration != other.spacingConfiguration) return false

        return true
    }

    /**
     * Combines the same nine properties as equals with the usual 31 multiplier and counts a null
     * as 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = timerData?.hashCode() ?: 0
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (rightButtonData?.hashCode() ?: 0)
        result = 31 * result + (bottomButtonData?.hashCode() ?: 0)
        result = 31 * result + initialTime.hashCode()
        result = 31 * result + (shouldShowBGOverlay?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TimerSnippetDataType2(" +
                "timerData=$timerData, " +
                "backgroundColor=$backgroundColor, " +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "rightButtonData=$rightButtonData, " +
                "bottomButtonData=$bottomButtonData, " +
                "initialTime=$initialTime, " +
                "shouldShowBGOverlay=$shouldShowBGOverlay, " +
                "spacingConfiguration=$spacingConfiguration" +
                ")"
    }
}
