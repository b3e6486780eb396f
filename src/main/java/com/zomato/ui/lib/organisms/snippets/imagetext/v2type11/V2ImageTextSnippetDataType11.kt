/*
 * Holds a snippet built from JSON, with an optional title under key "title" and an optional image
 * under key "top_image", and exposes both through the title and image provider interfaces.
 * Equality, hashing and toString use only these two fields, so two instances with equal title and
 * image count as equal whatever the base class holds.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

import java.io.Serializable

class V2ImageTextSnippetDataType11(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("top_image")
    @Expose
    override val imageData: ImageData? = null,
) : BaseSnippetData(),
    ImageDataProvider,
    TitleProvider,
    SnippetItem,
    AnimatableItem,
    Serializable {

    override fun equals(other: Any?): Boolean {
        // Identity is checked first, and an object of any other type is never equal.
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType11) return false
        if (titleData != other.titleData) return false
        if (imageData != other.imageData) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an instance with no title and no image hashes to 31 * 0 + 0 = 0,
        // which matches equals because both use the same two fields.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "V2ImageTextSnippetDataType11(titleData=$titleData, imageData=$imageData)"
    }
}
