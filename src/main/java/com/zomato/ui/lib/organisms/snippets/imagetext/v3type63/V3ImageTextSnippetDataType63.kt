/*
 * Holds the data for a card with three stacked parts, mapped from JSON by Gson. The top part has
 * one image, the middle has a title, two subtitles and a background colour, and the bottom has a
 * list of info rows, a button, two separators and its own colour. Each field reads the key named
 * in its annotation. Every field is nullable and defaults to null, so a missing key leaves that
 * part empty and does not fail.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type63

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * Corner radius and shadow apply to the card as a whole. The outer class and each nested container
 * implement Serializable, so the card can go through Java serialization as a single object graph.
 */
data class V3ImageTextSnippetDataType63(
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null,
    @Expose @SerializedName("middle_container") val middleContainer: MiddleContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("should_show_shadow") val shouldShowShadow: Boolean? = null,
) : BaseSnippetData(), Serializable, SnippetItem, AnimatableItem {

    data class TopContainer(
        @Expose @SerializedName("image") val image: ImageData2? = null,
    ) : Serializable

    data class MiddleContainer(
        @Expose @SerializedName("title") val title: TextData2? = null,
        @Expose @SerializedName("subtitle1") val subtitle1: TextData2? = null,
        @Expose @SerializedName("subtitle2") val subtitle2: TextData2? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
    ) : Serializable

    /**
     * The JSON key is "items" but the property is infoItems. A null or empty list means the card
     * has no info rows.
     */
    data class BottomContainer(
        @Expose @SerializedName("items") val infoItems: List<InfoItem>? = null,
        @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
        @Expose @SerializedName("top_separator") val topSeparator: SnippetConfigSeparatorType? = null,
        @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparatorType? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
    ) : Serializable

    /**
     * Each of the title, subtitle and the two images can be null on its own.
     */
    data class InfoItem(
        @Expose @SerializedName("title") val title: TextData2? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData2? = null,
        @Expose @SerializedName("left_image") val leftImage: ImageData2? = null,
        @Expose @SerializedName("right_image") val rightImage: ImageData2? = null,
    ) : Serializable

}
