/*
 * Groups a titled list of videos and tags as parsed from JSON by Gson; only isHighlightSection is
 * declared non-nullable, and the lists may be null rather than empty.
 */
package com.application.services.partner.data.model.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoSection(
    @Expose @SerializedName("id")
    val id: String?,

    @Expose @SerializedName("title")
    val title: String?,

    @Expose @SerializedName("isHighlightSection")
    val isHighlightSection: Boolean,

    @Expose @SerializedName("tags")
    val tags: List<TagData>?,

    @Expose @SerializedName("videos")
    val videos: List<VideoData>? // List of videos in the section
)
