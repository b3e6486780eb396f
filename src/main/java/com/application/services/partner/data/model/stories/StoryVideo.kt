package com.application.services.partner.data.model.stories

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A story's background video; preloadVideo null means the video is preloaded.
 */
@Parcelize
data class StoryVideo(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("thumbnail") val thumbnail: ZMImageConfig? = null,
    @Expose @SerializedName("preload_video") val preloadVideo: Boolean? = null,
) : Parcelable
