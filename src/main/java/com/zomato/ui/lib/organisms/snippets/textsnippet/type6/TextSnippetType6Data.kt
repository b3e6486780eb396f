/*
 * Holds a type 6 text snippet as read from JSON through Gson: a title, two subtitles, an
 * expandable description, an optional bottom container and a background colour. Equality, hashing
 * and printing use only these six fields. The nested bottom container is compared through its own
 * value-based equals, so two snippets match only when their bottom strips match field by field.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

import java.io.Serializable

/**
 * BaseSnippetData is the superclass, but equals and hashCode below read none of its state; two
 * snippets that differ only there still compare equal.
 */
class TextSnippetType6Data(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("subtitle1")
        @Expose
        val subtitle1Data: TextData? = null,
        @SerializedName("subtitle2")
        @Expose
        val subtitle2Data: TextData? = null,
        @SerializedName("expandable_description")
        @Expose
        val expandableDescription: TextData? = null,
        @SerializedName("bottom_container")
        @Expose
        val bottomContainer: TextSnippetType6BottomContainer? = null,
        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null) : BaseSnippetData(), Serializable, SnippetItem, BackgroundColorProvider {
    /**
     * Checks fields in order and returns false at the first that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TextSnippetType6Data) return false

        if (titleData != other.titleData) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (expandableDescription != other.expandableDescription) return false
        // Uses TextSnippetType6BottomContainer.equals, a field-by-field comparison, not reference
        // identity.
        if (bottomContainer != other.bottomContainer) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    /**
     * Multiplies by 31 before adding each field's hash, and a null field adds 0. For example, if
     * only the title is set and its hash is 1, the 1 is carried through five multiplications,
     * giving 31^5 = 28629151. As bgColor is a var, changing it later changes this value.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (expandableDescription?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all six fields, and the bottom container prints through its own toString.
     */
    override fun toString(): String {
        return "TextSnippetType6Data(titleData=$titleData, subtitle1Data=$subtitle1Data, subtitle2Data=$subtitle2Data, expandableDescription=$expandableDescription, bottomContainer=$bottomContainer, bgColor=$bgColor)"
    }

}
