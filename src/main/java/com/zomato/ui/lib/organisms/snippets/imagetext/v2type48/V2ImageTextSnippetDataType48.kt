/*
 * Holds the data for one image-and-text snippet: a title, subtitle, image, bottom button and
 * background color, filled by Gson from the annotated JSON keys. It exposes these through the
 * title/subtitle, image and background-color provider interfaces it implements. It defines value
 * equality over all five fields, so two instances with the same content compare equal and hash
 * alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type48

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * bgColor is a var and takes part in equals and hashCode, so changing it after the object is
 * stored in a hash-based collection changes its hash.
 */
class V2ImageTextSnippetDataType48(
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose @SerializedName("button")
    val bottomButton: ButtonData? = null,

    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    ) : BaseSnippetData(), TitleSubtitleData, ImageDataProvider, SnippetItem, AnimatableItem,
    BackgroundColorProvider {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only another instance of this exact type can be equal, and a null
        // argument is rejected here.
        if (other !is V2ImageTextSnippetDataType48) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (imageData != other.imageData) return false
        if (bottomButton != other.bottomButton) return false
        if (bgColor != other.bgColor) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0. With only titleData set, whose hash is h, the result is h
        // multiplied by 31 four times (923521 times h), wrapping on Int overflow.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "V2ImageTextSnippetDataType48(titleData=$titleData, subtitleData=$subtitleData, imageData=$imageData" +
                ", bottomButton=$bottomButton" +
                ", bgColor=$bgColor)"
    }
}
