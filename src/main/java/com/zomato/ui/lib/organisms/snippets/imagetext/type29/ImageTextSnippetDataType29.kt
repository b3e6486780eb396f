/*
 * Describes one image-and-text snippet. Gson fills its fields from JSON keys named by
 * @SerializedName, such as subtitle1, subtitle2 and subtitle3 for three subtitle lines. Several
 * fields are exposed through the interfaces the class implements, so shared list code can reach
 * the image, title, subtitle, click actions, span layout and background colour without knowing
 * this type. It adds no behaviour beyond what it inherits from InteractiveBaseSnippetData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.MediaContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.MiddleContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.TopContainer

class ImageTextSnippetDataType29(
    @Expose @SerializedName("image") final override val imageData: ImageData2?,
    @Expose @SerializedName("left_image") val leftImageData: ImageData2?,
    @Expose @SerializedName("click_action") final override val clickAction: ActionItemData?,
    @Expose @SerializedName("subtitle1") final override val subtitleData: TextData2?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData2?,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData2?,
    @Expose @SerializedName("title") final override val titleData: TextData2?,
    @Expose @SerializedName("rating") val ratingData: TagSnippetData?,
    @Expose @SerializedName("rating_snippets") val ratingSnippets: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("tag") val tagData: TagSnippetData?,
    @Expose @SerializedName("bottom_tag") val bottomTag: TagSnippetData?,
    @Expose @SerializedName("secondary_click_actions") final override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("is_inactive") val isInactive: Boolean? = null,
    @Expose @SerializedName("media_container") val mediaContainer: MediaContainer? = null,
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null,
    @Expose @SerializedName("middle_container") val middleContainer: MiddleContainer? = null,
    @Expose @SerializedName("searched_query") val searchedQuery: String? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(), SnippetItem, ImageDataProvider, TitleSubtitleData, AnimatableItem, BackgroundColorProvider, SpanConfigAware
