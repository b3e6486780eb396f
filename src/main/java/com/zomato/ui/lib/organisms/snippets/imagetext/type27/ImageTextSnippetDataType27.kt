/*
 * Holds one type 27 image-text snippet as parsed from JSON: main and top-left images, title,
 * subtitle, rating, button, border, background colour, and primary and secondary click actions.
 * Fields with serialized names map to JSON keys, while parentId, spacingConfiguration and
 * shouldAddShadow have no key and stay null unless assigned. Implementing the shared snippet
 * interfaces lets generic list code read its image, texts, background, spacing, text and selection
 * state without knowing the concrete type. ImageTextSnippetType27View binds it to views.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SelectedHolder
import com.zomato.ui.atomiclib.data.interfaces.TextHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * id and bgColor have no default values, so Kotlin callers must always pass both, even if only as
 * null. border and bgColor are var, so they can be replaced after construction.
 */
data class ImageTextSnippetDataType27(
    @Expose @SerializedName("id") override val id: String?,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("top_left_image") val topLeftImageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("border") override var border: Border? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    var parentId: String? = null,
    var spacingConfiguration: Spacing? = null,
    var shouldAddShadow: Boolean? = null
) : InteractiveBaseSnippetData(), SnippetItem, ImageDataProvider, TitleSubtitleData, AnimatableItem,
    BackgroundColorProvider, TextHolder, SpacingWrapper, SelectedHolder
{
    // TextHolder's and SelectedHolder's state, set at run time.
    override var text: String? = null
    override var selected: Boolean? = null

    // SpacingWrapper's spacing is read straight from spacingConfiguration, so it is null until
    // that property is set.
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
