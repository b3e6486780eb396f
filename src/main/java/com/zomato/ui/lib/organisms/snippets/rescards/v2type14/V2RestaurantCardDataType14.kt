/*
 * Defines a type-14 restaurant card model that Gson reads through annotated field names, and
 * adapts it to several snippet interfaces. Most interface members it must supply are fixed to
 * null. Its top tags back the item list and its inactive flag backs the selection state.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.ItemListProvider
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import java.io.Serializable

open class V2RestaurantCardDataType14(
        @Expose @SerializedName("title") override val title: TextData2? = null,
        @Expose @SerializedName("subtitle") override val subtitle: TextData2? = null,
        @Expose @SerializedName("top_tags") val topTags: List<TagData>? = null,
        @Expose @SerializedName("image") private val leftImageData: ImageData2? = null,
        @Expose @SerializedName("media_carousel") private val mediaCarousel: List<MediaSnippetType1Data>? = null,
        @Expose @SerializedName("bottom_gradient") private val gradient: GradientColorData? = null,
        @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
        @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
        @Expose @SerializedName("separator") private val separatorData: SnippetConfigSeparator? = null,
        @Expose @SerializedName("is_inactive") val isInActive: Boolean? = null,
        override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), Serializable, SnippetItem, SnippetDataProvider, ClickableCard, ItemListProvider, AnimatableItem, SpanConfigAware {
    /**
     * Background colour is mutable and not mapped from JSON, so it stays null until code assigns
     * it.
     */
    override var bgColor: ColorData? = null

    /**
     * Each getter from here down to primaryToggle returns null on every read, so consumers of the
     * interfaces always see these members as absent.
     */
    override val isEnabled: Boolean?
        get() = null

    override val description: TextData2?
        get() = null

    override val image: ImageData2?
        get() = null

    override val imageData: ImageData2?
        get() = null

    override val borderColor: ColorData?
        get() = null

    override val secondaryClickActions: List<ActionItemData>?
        get() = null

    override val ratingItems: List<RatingSnippetItemData>?
        get() = null

    override val primaryToggle: ToggleButtonData?
        get() = null

    /**
     * Top tags are exposed as the item list; since List is covariant in Kotlin, TagData must be a
     * subtype of TagSnippetData for this to compile.
     */
    override val itemList: List<TagSnippetData>?
        get() = topTags

    /**
     * isSelected reports is_inactive as it stands: true when the card is inactive, null when the
     * key was absent.
     */
    override val isSelected: Boolean?
        get() = isInActive
}
