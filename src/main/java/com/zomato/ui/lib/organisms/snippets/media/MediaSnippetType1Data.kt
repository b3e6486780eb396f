/*
 * Carries one media snippet: media content, a center image, a click action and two side
 * containers, each read by Gson from its own JSON key. The count property depends on the content
 * type: NetworkVideoData content gives 1, and any other content gives 0. A null mediaContent also
 * gives 0, because the safe call yields null, which fails the is check.
 */
package com.zomato.ui.lib.organisms.snippets.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.overflowindicator.CountProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextTopContainer

/**
 * The properties are public vals, and id and type override members of a supertype. Both containers
 * share the V2ImageTextTopContainer type.
 */
data class MediaSnippetType1Data(
    @Expose @SerializedName("media_content") val mediaContent: Media? = null,
    @Expose @SerializedName("center_image") val centerImage: ImageData2? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("top_right_container") val topRightContainer: V2ImageTextTopContainer? = null,
    @Expose @SerializedName("right_container") val rightContainer: V2ImageTextTopContainer? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("type") override val type: String? = null
) : BaseSnippetData(), AnimatableItem, SnippetItem, CountProvider, MediaSnippetProvider {

    // One countable item when the media content is a network video, none otherwise
    override val count: Int
        get() = if (mediaContent?.content is NetworkVideoData) 1 else 0

    /** [mediaContent] under the name the carousel gallery reads it by. */
    val media: Media?
        get() = mediaContent

}
