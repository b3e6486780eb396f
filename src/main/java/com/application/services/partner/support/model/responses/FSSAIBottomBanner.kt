/*
 * Holds an image URL and a target link string and parcels them as two strings, with the image URL
 * first. createFromParcel reads them back in the same order, and null values survive because
 * writeString and readString carry null.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FSSAIBottomBanner(
    @SerializedName("img_png")
    @Expose
    private val bannerImageUrl: String?,

    @SerializedName("target")
    @Expose
    private val targetLink : String?
) : Parcelable {

    fun getImageUrl(): String? {
        return bannerImageUrl
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here sets the parcel layout that CREATOR depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerImageUrl)
        parcel.writeString(targetLink)
    }

    companion object CREATOR : Parcelable.Creator<FSSAIBottomBanner> {
        override fun createFromParcel(parcel: Parcel): FSSAIBottomBanner {
            return FSSAIBottomBanner(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FSSAIBottomBanner?> {
            return arrayOfNulls(size)
        }
    }
}
