/*
 * Holds one YouTube video's display fields and flattens them into an Android Parcel so they can be
 * passed between components. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order.
 */
package com.application.services.partner.data.model.video

import android.os.Parcel
import android.os.Parcelable

/**
 * Data model for YouTube videos.
 */
data class YoutubeVideoData(
    val videoId: String?,
    val categoryTitle: String?,
    val videoUrl: String?,
    val thumbnailUrl: String?,
    val title: String? = null,
    val description: String? = null,
    val youtubeChannelInfo: YoutubeChannelInfo? = null,
    val viewsCountText: String? = null,
    val viewsCount: String? = null,
    val likesCountText: String? = null,
    val likesCount: String? = null,
    val showStats: Boolean = true, // Default to true
    val duration: String? = null
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeString(categoryTitle)
        parcel.writeString(videoUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(title)
        parcel.writeString(description)
        // A nullable nested object is preceded by an int flag: 0 for absent, 1 for present.
        // createFromParcel reads this flag before deciding whether to parse channel info.
        if (youtubeChannelInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            youtubeChannelInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(viewsCountText)
        parcel.writeString(viewsCount)
        parcel.writeString(likesCountText)
        parcel.writeString(likesCount)
        // showStats is stored as 1 or 0. On reading, any nonzero value becomes true.
        parcel.writeInt(if (showStats) 1 else 0)
        parcel.writeString(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoutubeVideoData> {
        override fun createFromParcel(parcel: Parcel): YoutubeVideoData {
            // Arguments are positional and must follow writeToParcel's write order. Swapping two
            // reads would silently swap those string fields.
            return YoutubeVideoData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else YoutubeChannelInfo.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Each slot of the returned array starts as null.
         */
        override fun newArray(size: Int): Array<YoutubeVideoData?> {
            return arrayOfNulls(size)
        }
    }

}
