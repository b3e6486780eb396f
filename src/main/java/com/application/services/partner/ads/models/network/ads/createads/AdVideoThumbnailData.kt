/*
 * Holds a video thumbnail url that Gson parses and that hand-written Parcelable code passes
 * between Android components.
 */
package com.application.services.partner.ads.models.network.ads.createads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdVideoThumbnailData(

    @SerializedName("url")
    @Expose
    val url: String? = null

) : Parcelable {

    /**
     * Writes only the url, so createFromParcel must read back exactly one string; adding a field
     * means changing both sides in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    /**
     * Returns 0 because only a string is written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, the static field name Parcelable requires for recreating
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<AdVideoThumbnailData> {

        // Parcelable interface

        override fun createFromParcel(parcel: Parcel): AdVideoThumbnailData {
            return AdVideoThumbnailData(parcel.readString())
        }

        override fun newArray(size: Int): Array<AdVideoThumbnailData?> {
            return arrayOfNulls(size)
        }

    }

}
