package com.application.services.partner.ui.viewrenderers

import android.os.Parcelable
import com.application.services.partner.data.model.video.VideoData
import com.application.services.partner.data.model.video.YoutubeChannelInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable, so a response missing either key parses with null there instead of
 * failing.
 */
@Parcelize
data class YoutubeVideoDetails(
    @Expose
    @SerializedName("zomato_youtube_info")
    val youtubeChannelInfo: YoutubeChannelInfo?,
    @Expose
    @SerializedName("videos")
    val videos: List<VideoData>?
) : Parcelable {
    /** The channel shown with the videos, under the name the menu score curator reads. */
    val channelInfo: YoutubeChannelInfo?
        get() = youtubeChannelInfo
}
