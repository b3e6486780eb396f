/*
 * Carries a title, message, icon and background color string plus an optional HomeBannerData,
 * filled by Gson and passed through Parcels. The four strings go first, then a flag and the
 * banner. createFromParcel reads them back in that same order, so moving any field on one side
 * shifts every field after it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class OverDueResponse(@SerializedName("title")
                           private val title: String?,
                           @SerializedName("message")
                           val message: String?,
                           @SerializedName("icon")
                           val icon: String?,
                           @SerializedName("bgColor")
                           val bgColor: String?,
                           @SerializedName("bannerV2")
                           private val bannerV2: HomeBannerData? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(icon)
        parcel.writeString(bgColor)
        val bannerV2 = this.bannerV2
        // A leading 0 marks a missing banner, 1 a present one
        if (bannerV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The banner writes its own fields after the flag. The reader hands that same position
            // to the creator it gets from parcelableCreator.
            bannerV2.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OverDueResponse> {
        override fun createFromParcel(parcel: Parcel): OverDueResponse {
            // Strings are read by position, so a null written for any of them comes back as null
            // in the same slot.
            return OverDueResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<HomeBannerData>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OverDueResponse?> {
            return arrayOfNulls(size)
        }
    }
}
