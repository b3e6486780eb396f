/*
 * Holds the top section of a type-1 savings snippet as read by Gson, with the same crossed
 * subtitle keys as the bottom container: JSON "subtitle" fills subtitle2Data and "subtitle2" fills
 * subtitleData. In place of a button it carries bottom_separator, whose type is reduced to a
 * single on/off flag during conversion. Equality, hashing and printing cover all five fields.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * All fields default to null, so missing keys are tolerated; bottomSeparator only matters
 * downstream when its type is exactly "line".
 */
class SavingSnippetTopContainer(
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") override val subtitle2Data: TextData2? = null,
    @Expose @SerializedName("subtitle2") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null
) : Serializable,
    Subtitle2DataProvider,
    BackgroundColorProvider {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavingSnippetTopContainer) return false
        if (titleData != other.titleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitleData != other.subtitleData) return false
        if (bgColor != other.bgColor) return false
        if (bottomSeparator != other.bottomSeparator) return false
        return true
    }

    /**
     * A fold with multiplier 31 where null counts as 0, so a container with every field null
     * hashes to 0, in line with equals treating such containers as equal.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SavingSnippetTopContainer(" +
            "titleData=$titleData, " +
            "subtitle2Data=$subtitle2Data, " +
            "subtitleData=$subtitleData, " +
            "bgColor=$bgColor, " +
            "bottomSeparator=$bottomSeparator" +
            ")"
    }
}
