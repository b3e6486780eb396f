/*
 * Holds top and bottom image strings plus optional video data, and moves them through a Parcel in
 * the order topImage, bottomImage, then a presence flag followed by the AdsVideoData's own parcel
 * contents.
 */
package com.application.services.partner.ads.models.network.ads

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ads.models.network.ads.createads.AdsVideoData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoAdsImageInfoData(
    @Expose
    @SerializedName("top_image")
    val topImage: String?,

    @Expose
    @SerializedName("bottom_image")
    val bottomImage: String?,

    @Expose
    @SerializedName("video_data")
    val videoData: AdsVideoData?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else AdsVideoData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topImage)
        parcel.writeString(bottomImage)

        if (videoData == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            videoData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoAdsImageInfoData> {
        override fun createFromParcel(parcel: Parcel): VideoAdsImageInfoData {
            return VideoAdsImageInfoData(parcel)
        }

        override fun newArray(size: Int): Array<VideoAdsImageInfoData?> {
            return arrayOfNulls(size)
        }
    }


}
