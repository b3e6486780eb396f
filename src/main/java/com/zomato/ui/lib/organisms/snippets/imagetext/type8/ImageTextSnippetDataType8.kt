package com.zomato.ui.lib.organisms.snippets.imagetext.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * An image card with a title, subtitle, description, an image tag and ratings. With border data
 * it is drawn as a selectable tile: the border colour and the bottom icon show only while selected.
 */
data class ImageTextSnippetDataType8(
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutConfigData? = null,
    @Expose @SerializedName("gradient") val gradient: GradientColorData? = null,
    @Expose @SerializedName("image") val imageData: ImageData2? = null,
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData2? = null,
    @Expose @SerializedName("description") val descriptionData: TextData2? = null,
    @Expose @SerializedName("tag_text") val tagTextData: TagTextData? = null,
    @Expose @SerializedName("rating_snippets") val ratingItems: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_data") val borderData: BorderData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData(), SnippetItem, Serializable {

    /**
     * Whether the tile slides in when first shown (the renderer animates the first three tiles
     * and then clears it, so a rebind does not replay the slide).
     */
    @Expose @SerializedName("should_animate") var shouldAnimate: Boolean = false

    /**
     * The text of the tag drawn over the image's top edge; an empty text hides the tag.
     */
    data class TagTextData(
        @Expose @SerializedName("text") val textValue: String? = null
    ) : Serializable

    /**
     * The tile border: its colour while selected, and its corner radius in dp.
     */
    data class BorderData(
        @Expose @SerializedName("color") val borderColor: ColorData? = null,
        @Expose @SerializedName("radius") val radius: Float? = null
    ) : Serializable
}
