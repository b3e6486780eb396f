/*
 * Gson-mapped model for a ticket-style snippet: an image, title, subtitle, separator, colours,
 * click actions and an optional bottom container, plus three layout values that the view reads
 * when binding. It is a plain class rather than a data class, so equals, hashCode and toString are
 * written by hand over the same twelve constructor properties. Any new property must be added to
 * all three to keep equality and hashing consistent.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Only bgColor lacks a default, so every construction must pass it, even as null. The last three
 * properties carry no Gson annotations, unlike the JSON-mapped ones above them. The two heights
 * default to Integer.MIN_VALUE, and a null scallop position becomes 70 percent in the view.
 */
class TicketSnippetType6Data(
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("border_color") private val borderColor: ColorData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    val maxSnippetHeight: Int = Integer.MIN_VALUE,
    val maxBottomContainerHeight: Int = Integer.MIN_VALUE,
    val scallopPositionPercent: Float? = null
) : InteractiveBaseSnippetData(),
    SnippetItem,
    AnimatableItem,
    BackgroundColorProvider,
    TitleSubtitleData {

    /**
     * Structural equality over all twelve constructor properties, private borderColor included,
     * comparing nullable values with ==. State held in InteractiveBaseSnippetData is not compared
     * here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is TicketSnippetType6Data) {
            return false
        }

        if (image != other.image) {
            return false
        }

        if (bottomContainerData != other.bottomContainerData) {
            return false
        }

        if (clickAction != other.clickAction) {
            return false
        }

        if (secondaryClickActions != other.secondaryClickActions) {
            return false
        }

        if (bgColor != other.bgColor) {
            return false
        }

        if (separator != other.separator) {
            return false
        }

        if (borderColor != other.borderColor) {
            return false
        }

        if (titleData != other.titleData) {
            return false
        }

        if (subtitleData != other.subtitleData) {
            return false
        }

        if (maxSnippetHeight != other.maxSnippetHeight) {
            return false
        }

        if (maxBottomContainerHeight != other.maxBottomContainerHeight) {
            return false
        }

        if (scallopPositionPercent != other.scallopPositionPercent) {
            return false
        }

        return true
    }

    /**
     * Folds each property in equals order as result = 31 * result + part, using 0 for null and
     * letting Int overflow wrap. Take an instance with every nullable property null and both
     * heights at Integer.MIN_VALUE: the nine nulls leave 0, the first height gives MIN_VALUE, and
     * 31 * MIN_VALUE + MIN_VALUE = 32 * MIN_VALUE wraps to 0, so the hash is 0.
     */
    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (bottomContainerData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (separator?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + maxSnippetHeight
        result = 31 * result + maxBottomContainerHeight
        result = 31 * result + (scallopPositionPercent?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all twelve properties in declaration order, private borderColor included.
     */
    override fun toString(): String {
        return "TicketSnippetType6Data(image=" +
            image +
            ", bottomContainerData=" +
            bottomContainerData +
            ", clickAction=" +
            clickAction +
            ", secondaryClickActions=" +
            secondaryClickActions +
            ", bgColor=" +
            bgColor +
            ", separator=" +
            separator +
            ", borderColor=" +
            borderColor +
            ", titleData=" +
            titleData +
            ", subtitleData=" +
            subtitleData +
            ", maxSnippetHeight=" +
            maxSnippetHeight +
            ", maxBottomContainerHeight=" +
            maxBottomContainerHeight +
            ", scallopPositionPercent=" +
            scallopPositionPercent +
            ")"
    }
}
