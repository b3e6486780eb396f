/*
 * A main text and a sub text that Gson reads from JSON and that can travel in a Parcel.
 */
package com.application.services.partner.ads.models.network.ads.createads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsTextType constructor(
    @Expose
    @SerializedName("text") val text: String? = null,
    @Expose
    @SerializedName("sub_text") val subText: String? = null
) : Parcelable {

    /**
     * Writes text first and then subText, and createFromParcel must read them in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(subText)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the CREATOR name when it unparcels the class.
     */
    companion object CREATOR : Parcelable.Creator<AdsTextType> {
        override fun createFromParcel(parcel: Parcel): AdsTextType {
            return AdsTextType(parcel.readString(), parcel.readString())
        }

        /**
         * Returns an array of the asked size with every slot null.
         */
        override fun newArray(size: Int): Array<AdsTextType?> {
            return arrayOfNulls(size)
        }
    }

}
