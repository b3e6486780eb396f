/*
 * Describes the top container of an order history snippet, built by Gson from JSON through the key
 * in each @SerializedName, with every absent key left null. Besides its own title, image, tag,
 * button, icon, tooltip, colour and separator data, it supplies titleData, subtitleData,
 * imageData, clickAction and secondaryClickActions as overrides for InteractiveBaseSnippetData,
 * ImageDataProvider and TitleSubtitleData. Its equals, hashCode and toString are written by hand
 * over the same seventeen properties in the same order. Any added property must be added to all
 * three so that equal objects still hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

class OrderHistorySnippetType2TopContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("left_title")
    @Expose
    val leftTitleData: TextData2? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData2? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData2? = null,
    @SerializedName("secondary_image")
    @Expose
    val secondaryImageData: ImageData2? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagSnippetData? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitleData: TextData2? = null,
    @SerializedName("image_tag")
    @Expose
    val imageTag: ImageData2? = null,
    @SerializedName("image_tag_v2")
    @Expose
    val imageTag2: ImageData2? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("tooltip")
    @Expose
    val tooltip: ZTooltipDataContainer? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("separator")
    @Expose
    val topContainerSeparator: SnippetConfigSeparator? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), ImageDataProvider, TitleSubtitleData, Serializable{

    // Compares only the seventeen constructor properties, each with its own equals. Any other
    // state held in InteractiveBaseSnippetData plays no part.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance is never equal, which
        // keeps the check symmetric.
        if (javaClass != other?.javaClass) return false

        other as OrderHistorySnippetType2TopContainer

        if (titleData != other.titleData) return false
        if (leftTitleData != other.leftTitleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (imageData != other.imageData) return false
        if (secondaryImageData != other.secondaryImageData) return false
        if (clickAction != other.clickAction) return false
        if (tag != other.tag) return false
        if (rightTitleData != other.rightTitleData) return false
        if (imageTag != other.imageTag) return false
        if (imageTag2 != other.imageTag2) return false
        if (rightButton != other.rightButton) return false
        if (rightIcon != other.rightIcon) return false
        if (tooltip != other.tooltip) return false
        if (bgColor != other.bgColor) return false
        if (topContainerSeparator != other.topContainerSeparator) return false
        // List equality is element by element and order-sensitive, so the same actions in another
        // order make the containers unequal.
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    // Folds the seventeen hashes left to right as result = 31*result + h, with null counted as 0.
    // With all properties null the result is 0. If only secondaryClickActions is set, the result
    // is just its hash, since it is folded in last.
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (leftTitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (secondaryImageData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (rightTitleData?.hashCode() ?: 0)
        result = 31 * result + (imageTag?.hashCode() ?: 0)
        result = 31 * result + (imageTag2?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (tooltip?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (topContainerSeparator?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    // Lists every property by its Kotlin name, not its JSON key, so subtitleData appears as
    // subtitleData rather than subtitle1.
    override fun toString(): String {
        return "OrderHistorySnippetType2TopContainer(titleData=$titleData, leftTitleData=$leftTitleData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, imageData=$imageData, secondaryImageData=$secondaryImageData, clickAction=$clickAction, tag=$tag, rightTitleData=$rightTitleData, imageTag=$imageTag, imageTag2=$imageTag2, rightButton=$rightButton, rightIcon=$rightIcon, tooltip=$tooltip, bgColor=$bgColor, topContainerSeparator=$topContainerSeparator, secondaryClickActions=$secondaryClickActions)"
    }
}
