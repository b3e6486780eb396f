/*
 * Holds the data for one type-11 image-text snippet, filled by Gson from the keys named in each
 * @SerializedName, and exposes it through several shared interfaces. The span config, background
 * color and border color are var so list code can set them after parsing, while the rest stay
 * read-only. The getters at the end map this snippet's own fields onto the slots the provider
 * interfaces expect, so code that only knows SnippetDataProvider or Subtitle2Provider reads the
 * same values as code that knows this class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.Subtitle2Provider
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider

data class ImageTextSnippetDataType11(
    @Expose @SerializedName("is_inactive") val isInActive: Boolean = false,
    @Expose @SerializedName("is_ad") val isAd: Boolean? = null,
    @Expose @SerializedName("title") override val title: TextData?=null,
    @Expose @SerializedName("subtitle1") override val subtitle: TextData?=null,
    @Expose @SerializedName("subtitle2") override val subtitle2: TextData?=null,
    @Expose @SerializedName("image") override val imageData: ImageData?=null,
    @Expose @SerializedName("rightBottomFeatureImage") val rightBottomFeatureImage: ImageData?=null,
    @Expose @SerializedName("rating") val rating: RatingData?=null,
    @Expose @SerializedName("tag") val tagButton: TagSnippetData?=null,


    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?=null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?=null,

    @Expose @SerializedName("border_color") override var borderColor: ColorData?=null,
    @Expose @SerializedName("info_title") val infoTitle: TextData?=null,
    @Expose @SerializedName("promoBackgroundColor") val promoBackgroundColor: ColorData?=null,
    val spacingConfiguration: Spacing?=null,
    @Expose @SerializedName("right_toggle_button") val rightToggleButton: ToggleButtonData?=null,
    @Expose @SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData>?=null
) : BaseSnippetData(), SnippetDataProvider, Subtitle2Provider, AnimatableItem, BackgroundColorProvider, SpanConfigAware, SpacingWrapper
{
    // No JSON key fills this, so it is null unless the object was built in code with a spacing.
    override fun getSpacingData(): Spacing? = spacingConfiguration

    // The provider's flags and slots, read from this snippet's own keys: "is_ad" enables,
    // "is_inactive" marks selection, the feature image and the info title fill the image and
    // description slots.
    override val isEnabled: Boolean? get() = isAd
    override val isSelected: Boolean? get() = isInActive
    override val image: ImageData? get() = rightBottomFeatureImage
    override val description: TextData? get() = infoTitle
    // Plain pass-throughs: each is null when its JSON key is absent, with no empty-list or default
    // put in its place.
    override val ratingItems: List<RatingSnippetItemData>? get() = ratingSnippetItemData
    override val primaryToggle: ToggleButtonData? get() = rightToggleButton
}
