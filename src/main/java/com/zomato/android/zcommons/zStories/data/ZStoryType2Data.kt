/*
 * Holds a richer story page that Gson parses from JSON. Besides the text and image fields it
 * carries media, an embedded snippet, a tag, index tracking data and top and bottom containers.
 * Unlike ZStoryType1Data, every field here is public and there is no derived property.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use
 * to apply the defaults. Duration becomes 8 when the duration key is absent, and every other field
 * falls back to null. An explicit JSON null for duration still replaces the 8. Keys map through
 * the SerializedName values, for example index_tracking to indexTrackingData and snippet to
 * snippetResponseData.
 */
data class ZStoryType2Data(
    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("gradient")
    val gradient: GradientColorData? = null,

    @Expose
    @SerializedName("image")
    val image: ImageData2? = null,

    @Expose
    @SerializedName("top_image")
    val topImage: ImageData2? = null,

    @Expose
    @SerializedName("duration")
    val duration: Long? = 8,

    @Expose
    @SerializedName("title")
    val title: TextData2? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData2? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData2? = null,

    @Expose
    @SerializedName("media")
    val media: Media? = null,

    @Expose
    @SerializedName("index_tracking")
    val indexTrackingData: ActionItemData? = null,

    @Expose
    @SerializedName("snippet")
    val snippetResponseData: SnippetResponseData? = null,

    @Expose
    @SerializedName("tag")
    val tagData: TagSnippetData? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: ZStoryBottomContainer? = null,

    @Expose
    @SerializedName("top_container")
    val topContainer: ZStoriesTopContainer? = null,
) : BaseTrackingData(), Serializable
