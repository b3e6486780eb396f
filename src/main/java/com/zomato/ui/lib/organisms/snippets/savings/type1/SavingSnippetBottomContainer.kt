/*
 * Holds the bottom section of a type-1 savings snippet as read by Gson from the JSON keys title,
 * subtitle, subtitle2, bg_color and button. It exposes its text and background through the
 * provider interfaces it implements. The subtitle keys are crossed: JSON "subtitle" lands in
 * subtitle2Data and "subtitle2" in subtitleData. Equality, hashing and printing are all by value
 * over the five fields.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Every field defaults to null, so a JSON object missing any key still deserializes; bgColor is a
 * var and can be reassigned after construction.
 */
class SavingSnippetBottomContainer(
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") override val subtitle2Data: TextData2? = null,
    @Expose @SerializedName("subtitle2") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable,
    Subtitle2DataProvider,
    BackgroundColorProvider {

    /**
     * Two containers are equal when all five fields are pairwise equal, with null matching only
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavingSnippetBottomContainer) return false
        if (titleData != other.titleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitleData != other.subtitleData) return false
        if (bgColor != other.bgColor) return false
        if (button != other.button) return false
        return true
    }

    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SavingSnippetBottomContainer(" +
            "titleData=$titleData, " +
            "subtitle2Data=$subtitle2Data, " +
            "subtitleData=$subtitleData, " +
            "bgColor=$bgColor, " +
            "button=$button" +
            ")"
    }
}
