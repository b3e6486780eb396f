/*
 * Holds server-driven content for a richer image-text snippet. This covers a top container, a
 * title and three subtitles, an image, rating snippets, a media carousel, a background gradient,
 * top tags, and a primary click action plus secondary ones, each parsed by Gson from its
 * @SerializedName key. The title, subtitle, subtitle2 and both click-action fields override
 * members of the base class or Subtitle2Holder, and the rest stay private. equals, hashCode and
 * toString cover all twelve fields. The nested TopContainerData does the same for its own three
 * fields, so comparing two snippets also compares their top containers by value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2Holder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

import java.io.Serializable

/**
 * subtitleData is read from the key subtitle1. The list fields keep the server's order, and that
 * order takes part in equality.
 */
class V3ImageTextSnippetDataType40(
    @SerializedName("top_container")
    @Expose
    private val topContainerData: TopContainerData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData2? = null,

    @SerializedName("subtitle3")
    @Expose
    private val subtitle3Data: TextData2? = null,

    @SerializedName("image")
    @Expose
    private val imageData: ImageData2? = null,

    @SerializedName("rating_snippets")
    @Expose
    private val ratingSnippetItemData: List<RatingSnippetItemData>? = null,

    @SerializedName("media_carousel")
    @Expose
    private val mediaCarousel: List<MediaSnippetType1Data>? = null,

    @SerializedName("bg_gradient")
    @Expose
    private val bgGradient: GradientColorData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("top_tags")
    @Expose
    private val topTags: List<TagSnippetData>? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(),Subtitle2Holder, SnippetItem, AnimatableItem {

    /**
     * The list fields use List equality: they match only with the same elements in the same order.
     * An empty list does not equal null, so a missing key and an empty array make two instances
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType40) return false
        if (topContainerData != other.topContainerData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (imageData != other.imageData) return false
        if (ratingSnippetItemData != other.ratingSnippetItemData) return false
        if (mediaCarousel != other.mediaCarousel) return false
        if (bgGradient != other.bgGradient) return false
        if (clickAction != other.clickAction) return false
        if (topTags != other.topTags) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        return true
    }

    /**
     * A null field adds 0 to the fold, while an empty list adds its List hashCode of 1. So a
     * snippet with topTags = [] and one with topTags = null also hash differently, which keeps
     * hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = topContainerData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetItemData?.hashCode() ?: 0)
        result = 31 * result + (mediaCarousel?.hashCode() ?: 0)
        result = 31 * result + (bgGradient?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (topTags?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "V3ImageTextSnippetDataType40(topContainerData=$topContainerData, titleData=$titleData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, imageData=$imageData, ratingSnippetItemData=$ratingSnippetItemData, mediaCarousel=$mediaCarousel, bgGradient=$bgGradient, clickAction=$clickAction, topTags=$topTags, secondaryClickActions=$secondaryClickActions)"
    }

    /**
     * Groups a title, a gradient and a separator for the snippet's top band. Its fields are
     * private and are read only by its own equals, hashCode and toString.
     */
    class TopContainerData(
        @SerializedName("title")
        @Expose
        private val titleData: TextData2? = null,

        @SerializedName("bg_gradient")
        @Expose
        private val bgGradient: GradientColorData? = null,

        @SerializedName("separator")
        @Expose
        private val separator: SnippetConfigSeparator? = null
    ) : Serializable {

        /**
         * Two containers are equal when their title, gradient and separator are each equal or both
         * null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TopContainerData) return false
            if (titleData != other.titleData) return false
            if (bgGradient != other.bgGradient) return false
            if (separator != other.separator) return false
            return true
        }

        /**
         * With all three fields null the hash is 0. With only separator set, to hash s, the result
         * is 0 * 31 * 31 + s = s.
         */
        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (bgGradient?.hashCode() ?: 0)
            result = 31 * result + (separator?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TopContainerData(titleData=$titleData, bgGradient=$bgGradient, separator=$separator)"
        }
    }
}
