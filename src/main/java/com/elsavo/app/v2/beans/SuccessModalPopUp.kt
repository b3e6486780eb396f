/*
 * Holds four nullable strings for a success pop-up. Gson fills headerImage from either the
 * "HeaderImage" key or the "Image" key. The class has no Parcel constructor; CREATOR reads the
 * four strings back in the order writeToParcel wrote them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuccessModalPopUp(
        @SerializedName(value = "HeaderImage", alternate = ["Image"])
        val headerImage: String?,
        @SerializedName("Heading")
        val text: String?,
        @SerializedName("DismissCTA")
        val dismissCTA: String?,
        @SerializedName("SettingsDismissCTAText")
        val settingsDismissCTAText: String?
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerImage)
        parcel.writeString(text)
        parcel.writeString(dismissCTA)
        parcel.writeString(settingsDismissCTAText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessModalPopUp> {
        override fun createFromParcel(parcel: Parcel): SuccessModalPopUp {
            // Arguments are positional, so the reads map to headerImage, text, dismissCTA and
            // settingsDismissCTAText in that order, matching the writes.
            return SuccessModalPopUp(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SuccessModalPopUp?> {
            return arrayOfNulls(size)
        }
    }

}
