/*
 * Footer text and color, parsed from JSON by Gson and passed between Android components as a
 * Parcelable that writes and reads the two strings.
 */
package com.application.services.partner.promos.models.network.createpromos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Footer(
    @SerializedName("text")
    @Expose
    var text: String?,
    @SerializedName("color")
    @Expose
    var color: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Footer> {
        override fun createFromParcel(parcel: Parcel): Footer {
            // Reads in the order writeToParcel wrote, text then color; swapping either side would
            // silently exchange the two values.
            return Footer(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Footer?> {
            return arrayOfNulls(size)
        }
    }
}
