/*
 * Describes the JSON payload for a snippet split into a top container and a middle container, with
 * a click action and a background colour. Gson maps the exposed fields by their serialized keys
 * into the nested data classes. The top container carries a title, a list of rating snippet items
 * and a bottom separator. The middle container carries left and right images around a title, a
 * subtitle and a second subtitle. Both nested classes implement Serializable so they can be passed
 * as serialized objects. Every field is nullable with a null default, so missing keys leave empty
 * sections.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

import java.io.Serializable

/**
 * Both containers and the click action are optional, so consumers must handle any of them being
 * null.
 */
data class V4ImageTextSnippetType11Data(
        @Expose @SerializedName("top_container") val topContainerData: TopContainerData? = null,
        @Expose @SerializedName("middle_container") val middleContainerData: MiddleContainerData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
        override var bgColor: ColorData? = null) : BaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider {

    /**
     * "subtitle" and "subtitle1" are separate keys mapped to subtitleData and subtitle1Data, so
     * both texts can be present together.
     */
    data class MiddleContainerData(
            @Expose @SerializedName("left_image") val leftImageData: ImageData2? = null,
            @Expose @SerializedName("title") val titleData: TextData2? = null,
            @Expose @SerializedName("subtitle") val subtitleData: TextData2? = null,
            @Expose @SerializedName("subtitle1") val subtitle1Data: TextData2? = null,
            @Expose @SerializedName("right_image") val rightImageData: ImageData2? = null
    ) : Serializable

    /**
     * ratingData may be null or empty. bottomSeparator is a var, so it can be replaced after
     * parsing.
     */
    data class TopContainerData(
            @Expose @SerializedName("title") val titleData: TextData2? = null,
            @Expose @SerializedName("rating_snippets") val ratingData: List<RatingSnippetItemData>? = null,
            @Expose @SerializedName("bottom_separator") var bottomSeparator: SnippetConfigSeparator? = null
    ) : Serializable
}
