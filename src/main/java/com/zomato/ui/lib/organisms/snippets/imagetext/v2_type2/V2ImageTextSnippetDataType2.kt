/*
 * Holds the card data that Gson fills from JSON by the keys in its SerializedName annotations: two
 * images, two tags, title and subtitle, vertical subtitles, rating data, a right toggle button and
 * a click action. The card reaches list code through the interfaces it implements, and several of
 * them are met by overriding constructor properties. spanLayoutConfig, bgColor and
 * shouldShowSeparator have no JSON key annotation and are vars, so they can be changed after the
 * object is built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.PrimaryToggleProvider

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the three
 * vars. Two cards that differ only in their separator flag therefore compare unequal.
 */
data class V2ImageTextSnippetDataType2(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData2? = null,
    @SerializedName("image2")
    @Expose
    val imageData2: ImageData2? = null,
    @SerializedName("click_action")
    @Expose
    val actionitemData: ActionItemData? = null,
    @SerializedName("tag1")
    @Expose
    val tag1: TagSnippetData? = null,
    @SerializedName("tag2")
    @Expose
    val tag2: TagSnippetData? = null,
    @SerializedName("right_toggle_button")
    @Expose
    val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("rating")
    @Expose
    val rating: RatingData? = null,
    @SerializedName("rating_snippets")
    @Expose
    val ratingData: List<RatingSnippetItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    var shouldShowSeparator: Boolean = true
) : BaseSnippetData(),
    SnippetItem,
    TitleSubtitleData,
    ImageDataProvider,
    AnimatableItem,
    BackgroundColorProvider,
    SpanConfigAware,
    ClickableCard,
    PrimaryToggleProvider {
    /**
     * Computed on each read, so it always returns the current rightToggleButton. It is null when
     * the JSON had no "right_toggle_button".
     */
    override val primaryToggle: ToggleButtonData? get() = rightToggleButton

    /**
     * [shouldShowSeparator] under the name a list of these cards sets it by: the card's bottom
     * divider and spacing, dropped on the last card.
     */
    var showBottomSpacing: Boolean
        get() = shouldShowSeparator
        set(value) {
            // The setter writes through to the constructor property and keeps no storage of its
            // own. Because of that, copy() and equality see the value through shouldShowSeparator,
            // which defaults to true.
            shouldShowSeparator = value
        }
}
