/*
 * Holds the data for one image-and-text snippet: a title, a background image, a button, a
 * right-side image, a background color, a corner radius and a flag for whether the title may run
 * over the right image. Gson fills the annotated fields from the JSON keys shown, and the view
 * reads all seven in its setData. Both equals and hashCode cover the same seven fields, so any two
 * instances with equal fields compare equal and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

class V2ImageTextSnippetDataType41(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("bg_image")
    @Expose
    override var imageData: ImageData2? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("right_image")
    @Expose
    var rightImage: ImageData2? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float? = null,
    val shouldTextOverlapOnRightImage: Boolean? = null,

    ): BaseSnippetData(), SnippetItem, ImageDataProvider, TitleProvider, AnimatableItem {
    /**
     * Compares only these seven fields, in declaration order, so no state from BaseSnippetData is
     * part of equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType41) return false

        if (titleData != other.titleData) return false
        if (imageData != other.imageData) return false
        if (button != other.button) return false
        if (rightImage != other.rightImage) return false
        if (bgColor != other.bgColor) return false
        if (cornerRadius != other.cornerRadius) return false
        // This flag has no @SerializedName or @Expose, unlike the other six fields, so it is
        // compared like the rest but is not tied to a JSON key here.
        if (shouldTextOverlapOnRightImage != other.shouldTextOverlapOnRightImage) return false

        return true
    }

    /**
     * Folds the same fields as equals with the usual 31 multiplier, counting a null field as 0.
     * For example, an instance with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (rightImage?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (shouldTextOverlapOnRightImage?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all seven fields by their Kotlin names, not by their JSON keys.
     */
    override fun toString(): String =
        "V2ImageTextSnippetDataType41(titleData=$titleData, imageData=$imageData, button=$button, rightImage=$rightImage, bgColor=$bgColor, cornerRadius=$cornerRadius, shouldTextOverlapOnRightImage=$shouldTextOverlapOnRightImage)"
}
