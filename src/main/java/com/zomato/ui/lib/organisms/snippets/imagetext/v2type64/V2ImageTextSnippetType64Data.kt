/*
 * Holds the server-provided content of an image-and-text snippet, read from JSON through Gson: a
 * title and subtitle, a main image and an overlay image, a bottom tag, background and border
 * colours, and click actions. The view class binds this data field by field. The equals, hashCode
 * and toString overrides are hand-written over the same nine properties, so they agree with each
 * other.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type64

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null. Several JSON keys differ from the Kotlin names, such as subtitle1 for
 * subtitleData and bg_color for snippetBgColor.
 */
data class V2ImageTextSnippetType64Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData2? = null,

    @Expose
    @SerializedName("bg_color")
    val snippetBgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData2? = null,

    @Expose
    @SerializedName("overlay_image")
    val overlayImageData: ImageData2? = null,

    @Expose
    @SerializedName("bottom_tag")
    val bottomTagData: TagData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), SnippetItem, TitleSubtitleData, ImageDataProvider, AnimatableItem {

    /**
     * Compares only the nine constructor properties, in declaration order. Any state inherited
     * from InteractiveBaseSnippetData or the other supertypes plays no part, so two items that
     * differ only there count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetType64Data) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (snippetBgColor != other.snippetBgColor) return false
        if (borderColor != other.borderColor) return false
        if (clickAction != other.clickAction) return false
        if (imageData != other.imageData) return false
        if (overlayImageData != other.overlayImageData) return false
        if (bottomTagData != other.bottomTagData) return false
        // List equality compares element by element, so two distinct lists holding equal actions
        // in the same order match.
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    /**
     * Folds the same nine properties with the multiplier 31 and counts a null as 0, so equal
     * objects always get equal hashes. For example, a title hashing to 5 with every other property
     * null gives 5 times 31 to the eighth power, and the result wraps on Int overflow.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (overlayImageData?.hashCode() ?: 0)
        result = 31 * result + (bottomTagData?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)

        return result
    }

    /**
     * Prints the nine properties in declaration order under their Kotlin names, not their JSON
     * keys.
     */
    override fun toString(): String {
        return "V2ImageTextSnippetType64Data(" +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "snippetBgColor=$snippetBgColor, " +
                "borderColor=$borderColor, " +
                "clickAction=$clickAction, " +
                "imageData=$imageData, " +
                "overlayImageData=$overlayImageData, " +
                "bottomTagData=$bottomTagData, " +
                "secondaryClickActions=$secondaryClickActions" +
                ")"
    }
}
