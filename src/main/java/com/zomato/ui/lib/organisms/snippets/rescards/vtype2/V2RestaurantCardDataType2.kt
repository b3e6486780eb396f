/*
 * Gson model for a type-2 restaurant card snippet: the top image, title, subtitle, rating
 * snippets, vertical subtitles and click action map from the named JSON keys. Every field defaults
 * to null, so keys absent from the payload stay null. Image, title, subtitle and ratings are
 * private, while vertical subtitles and click action override members inherited from the card's
 * interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.vtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard

data class V2RestaurantCardDataType2(
    @Expose @SerializedName("top_image") private val image: ImageData2? = null,
    @Expose @SerializedName("title") private val title: TextData2? = null,
    @Expose @SerializedName("subtitle") private val subtitle: TextData2? = null,
    @Expose @SerializedName("rating_snippets") private val ratingSnippets: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null
) : BaseSnippetData(), ClickableCard, BorderHolder, SnippetItem
