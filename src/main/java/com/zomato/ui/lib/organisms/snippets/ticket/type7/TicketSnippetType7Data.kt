/*
 * Holds the fields of a ticket-style snippet parsed from JSON. Gson maps each constructor property
 * to a JSON key, and several keys differ from the property name: image fills topImage, title2
 * fills topTitleData and image2 fills bottomImage. This is a plain class rather than a data class,
 * so toString, equals and hashCode are written by hand over the same fourteen properties in the
 * same order. Among the constructor properties only bgColor is a var, so it is the one field that
 * can change after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Private properties are readable only inside this class, while the override ones fulfil
 * InteractiveBaseSnippetData and the provider interfaces. Every property defaults to null, so a
 * JSON object without a given key leaves that property null.
 */
class TicketSnippetType7Data(
    @SerializedName("image")
    @Expose
    private val topImage: ImageData? = null,
    @SerializedName("title2")
    @Expose
    private val topTitleData: TextData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("image2")
    @Expose
    private val bottomImage: ImageData? = null,
    @SerializedName("bg_image")
    @Expose
    private val bgImage: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("bg_gradient")
    @Expose
    private val bgGradient: GradientColorData? = null,
    @SerializedName("scallop_color_config")
    @Expose
    private val scallopColorConfig: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("semicircle_radius")
    @Expose
    private val semicircleRadius: Float? = null,
    @SerializedName("bottom_tag")
    @Expose
    private val bottomTag: TagSnippetData? = null
) : InteractiveBaseSnippetData(), Subtitle2DataProvider, BackgroundColorProvider, SnippetItem, AnimatableItem {

    /**
     * Includes the private properties as well, so a logged instance shows the whole parsed
     * payload, with nested values printed through their own toString.
     */
    override fun toString(): String {
        return "TicketSnippetType7Data(" +
                "topImage=$topImage, " +
                "topTitleData=$topTitleData, " +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "subtitle2Data=$subtitle2Data, " +
                "bottomImage=$bottomImage, " +
                "bgImage=$bgImage, " +
                "bgColor=$bgColor, " +
                "bgGradient=$bgGradient, " +
                "scallopColorConfig=$scallopColorConfig, " +
                "clickAction=$clickAction, " +
                "secondaryClickActions=$secondaryClickActions, " +
                "semicircleRadius=$semicircleRadius, " +
                "bottomTag=$bottomTag)"
    }

    /**
     * Compares the fourteen constructor properties one by one and stops at the first mismatch. The
     * type test uses is, so a subclass instance can compare equal, and any state held by
     * InteractiveBaseSnippetData is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketSnippetType7Data) return false

        if (topImage != other.topImage) return false
        if (topTitleData != other.topTitleData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (bottomImage != other.bottomImage) return false
        if (bgImage != other.bgImage) return false
        if (bgColor != other.bgColor) return false
        if (bgGradient != other.bgGradient) return false
        if (scallopColorConfig != other.scallopColorConfig) return false
        if (clickAction != other.clickAction) return false
        // Lists compare element by element, so the same actions in the same order are equal, while
        // null and an empty list are not.
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (semicircleRadius != other.semicircleRadius) return false
        if (bottomTag != other.bottomTag) return false

        return true
    }

    /**
     * Folds each property's hash with multiplier 31, using 0 for null, in the same order that
     * equals compares them, so equal objects get equal hashes. For example, if only titleData is
     * set and its hash is h, the result is h times 31 to the eleventh power, wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = topImage?.hashCode() ?: 0
        result = 31 * result + (topTitleData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (bottomImage?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        // bgColor is mutable, so assigning it after the object is placed in a hash-based
        // collection changes this result.
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (bgGradient?.hashCode() ?: 0)
        result = 31 * result + (scallopColorConfig?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (semicircleRadius?.hashCode() ?: 0)
        result = 31 * result + (bottomTag?.hashCode() ?: 0)
        return result
    }
}
