/*
 * Holds the raw type 24 snippet as Gson reads it, with a title from "title", an image from
 * "right_image" and a subtitle from "subtitle1". Any of the three may be missing and is then null.
 * ZV2ImageTextSnippetDataType24 turns this model into styled display data. Equality and hashing
 * use only these three fields, so anything held by BaseSnippetData does not make two instances
 * differ.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type24

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

class V2ImageTextSnippetDataType24(
        @Expose
        @SerializedName("title")
        override val titleData: TextData2? = null,
        @Expose
        @SerializedName("right_image")
        override val imageData: ImageData2? = null,
        @Expose
        @SerializedName("subtitle1")
        override val subtitleData: TextData2? = null) : BaseSnippetData(), TitleSubtitleData, ImageDataProvider, SnippetItem, AnimatableItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType24) return false

        if (titleData != other.titleData) return false
        if (imageData != other.imageData) return false
        if (subtitleData != other.subtitleData) return false

        return true
    }

    /**
     * A missing field counts as 0, and each step multiplies by 31 before adding the next field, so
     * three null fields give 0.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "V2ImageTextSnippetDataType24(titleData=$titleData, imageData=$imageData, subtitleData=$subtitleData)"
    }
}
