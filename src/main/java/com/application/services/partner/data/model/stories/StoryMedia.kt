package com.application.services.partner.data.model.stories

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.uikit.utils.LottieData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A story page's background: type says which of image, video or lottie is shown; bgColor fills behind
 * an image or an animation.
 */
data class StoryMedia(
    @Expose @SerializedName("type") val type: MediaType?,
    @Expose @SerializedName("image") val image: ZMImageConfig?,
    @Expose @SerializedName("video") val video: StoryVideo?,
    @Expose @SerializedName("lottie") val lottie: LottieData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorConfig?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()?.let { MediaType.valueOf(it) },
        parcel.readParcelable(ZMImageConfig::class.java.classLoader),
        parcel.readParcelable(StoryVideo::class.java.classLoader),
        parcel.readParcelable(LottieData::class.java.classLoader),
        parcel.readParcelable(ColorConfig::class.java.classLoader),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type?.name)
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(video, flags)
        parcel.writeParcelable(lottie, flags)
        parcel.writeParcelable(bgColor, flags)
    }

    /** The media type under the name the page-change tracking reads. */
    val mediaType: MediaType?
        get() = type

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryMedia> {
        override fun createFromParcel(parcel: Parcel): StoryMedia {
            return StoryMedia(parcel)
        }

        override fun newArray(size: Int): Array<StoryMedia?> {
            return arrayOfNulls(size)
        }
    }
}
