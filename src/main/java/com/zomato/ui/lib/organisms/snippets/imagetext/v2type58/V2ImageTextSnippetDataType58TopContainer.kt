/*
 * Holds the upper half of the type-58 snippet: an image, a title and its own border color, corner
 * radius, background color and border width. The provider interfaces expose the image, the title,
 * the background color and, through getInteger, the corner radius to generic binding code.
 * cornerRadius and bgColor are mutable. Since both take part in equals and hashCode, changing
 * either after the object is stored in a hash-based collection changes its hash.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

/**
 * Every property is optional and defaults to null. It is Serializable so it can be carried inside
 * a serialized parent.
 */
class V2ImageTextSnippetDataType58TopContainer(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData2? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_width")
    val borderWidth: Float? = null
) : Serializable, ImageDataProvider, TitleProvider, BackgroundColorProvider, IntegerProvider {
    /**
     * Answers IntegerProvider with the current cornerRadius, so any later write to that var shows
     * up here.
     */
    override fun getInteger() = cornerRadius
    /**
     * All six properties must match by equals for two instances to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType58TopContainer) return false

        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (borderColor != other.borderColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (bgColor != other.bgColor) return false
        if (borderWidth != other.borderWidth) return false

        return true
    }

    /**
     * Same six properties and order as equals. cornerRadius adds its raw value and borderWidth its
     * Float hash, and a null adds 0.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderWidth?.hashCode() ?: 0)
        return result
    }

    /**
     * Concatenates the six properties in constructor order, and a null prints as null.
     */
    override fun toString(): String {
        return ("V2ImageTextSnippetDataType58TopContainer(imageData=" + this.imageData + ", titleData=" + this.titleData
            + ", borderColor=" + this.borderColor + ", cornerRadius=" + this.cornerRadius + ", bgColor=" + this.bgColor
            + ", borderWidth=" + this.borderWidth + ")")
    }
}
