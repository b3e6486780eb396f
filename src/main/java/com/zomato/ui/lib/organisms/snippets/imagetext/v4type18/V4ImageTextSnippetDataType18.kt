/*
 * Holds the fields of one image-and-text snippet as Gson reads them. The annotated fields map
 * snake_case JSON keys such as top_left_images and rating_snippet. The overridden id, click
 * action, vertical subtitles, secondary actions and quantity satisfy the base class and the
 * interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider

data class V4ImageTextSnippetDataType18(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("top_left_images")
    @Expose
    val topLeftImages: List<ImageData>? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("rating_snippet")
    @Expose
    val ratingSnippet: RatingSnippetItemData? = null,
    @SerializedName("button")
    @Expose
    var button: ButtonData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("snippet_bg_color")
    @Expose
    val snippetBGColor: ColorData? = null,
    @SerializedName("image_container")
    @Expose
    val imageContainer: V4ImageTextSnippetDataType18ImageContainer? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val maxTextContainerHeight: Int? = null,
    val imageContainerWidth: Int? = null,
    val defaultButton: ButtonData? = null,
    val editButton: ButtonData? = null,
    val metadata: Any? = null,
    override val quantity: Int = 0
) : InteractiveBaseSnippetData(), QuantityProvider, SnippetItem, AnimatableItem,
    ClickableCard, Identifiable, YProvider
