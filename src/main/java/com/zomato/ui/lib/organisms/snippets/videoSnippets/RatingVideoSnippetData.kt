/*
 * Describes a card read from JSON through Gson's SerializedName keys, pairing a video or top image
 * with a title, subtitles, a top tag and a list of rating items. It joins the snippet list as an
 * InteractiveBaseSnippetData, ClickableCard and SnippetItem, filling the members those types
 * declare by overriding verticalSubtitles, clickAction and secondaryClickActions.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard

class RatingVideoSnippetData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("top_image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("media")
    @Expose
    val media: NetworkVideoData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("top_tag")
    @Expose
    val topTag: TagSnippetData? = null,
    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippets: List<RatingSnippetItemData>?,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), ClickableCard, SnippetItem {
    /** The [leftImage], under the name the showcase snippet copies it by. */
    fun extractLeftImage(): ImageData? = leftImage
}
