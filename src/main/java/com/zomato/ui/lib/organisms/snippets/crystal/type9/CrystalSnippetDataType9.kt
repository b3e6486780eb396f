/*
 * Holds the data for one snippet that CrystalSnippetView binds, parsed from JSON by Gson, with
 * each annotated field mapping one key to text, image, button, action or rating data. The provider
 * and holder interfaces let shared code read the title, subtitle, image, background colour and
 * gradient without knowing this concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.GradientColorHolder

/**
 * Every field has a default, so a payload missing any key still builds an instance; bgColor and
 * gradientColorData are var and can be reassigned after parsing, while the rest are fixed.
 */
data class CrystalSnippetDataType9(
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("bottom_image") @Expose val bottomImageData: ImageData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("right_image") @Expose val rightImageData: ImageData? = null,
    @SerializedName("right_image2") @Expose val rightImage2Data: ImageData? = null,
    @SerializedName("gradient_data") @Expose override var gradientColorData: GradientColorData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    @SerializedName("rating_snippet") @Expose val ratingData: RatingSnippetItemData? = null,
    @SerializedName("should_reset_rating_selection") @Expose val shouldResetRatingSelection: Boolean? = false,
    val layoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(),
    SnippetItem,
    AnimatableItem,
    BackgroundColorProvider,
    TitleProvider,
    SubtitleProvider,
    ImageDataProvider,
    GradientColorHolder
