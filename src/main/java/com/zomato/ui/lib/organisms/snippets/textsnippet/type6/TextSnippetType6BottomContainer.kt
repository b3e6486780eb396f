/*
 * Holds the bottom strip of a type 6 text snippet as read from JSON: a title, one subtitle, a
 * right button and a background colour. It compares, hashes and prints by value over those four
 * fields, as a data class would.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Serializable and non-open, so the `is` check in equals only ever matches this exact class.
 */
class TextSnippetType6BottomContainer(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("subtitle1")
        @Expose
        val subtitle1Data: TextData? = null,
        @SerializedName("right_button")
        @Expose
        val rightButtonData: ButtonData? = null,
        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null): Serializable, BackgroundColorProvider {
    /**
     * Two containers are equal when all four fields are equal, with null equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TextSnippetType6BottomContainer) return false

        if (titleData != other.titleData) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (rightButtonData != other.rightButtonData) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    /**
     * Starts from the title's hash and folds in each later field as 31 * result + hash, with null
     * counting as 0. Fields are used in the same order as equals, so equal objects hash equally.
     * Because bgColor is a var, changing it changes the hash.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (rightButtonData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all four fields, so nested values print through their own toString.
     */
    override fun toString(): String {
        return "TextSnippetType6BottomContainer(titleData=$titleData, subtitle1Data=$subtitle1Data, rightButtonData=$rightButtonData, bgColor=$bgColor)"
    }

}
