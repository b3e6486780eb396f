/*
 * Describes one trends filter option, a type, an integer value and display text, read from JSON
 * and passed between Android components as a Parcelable. Writing and reading keep the same order:
 * type, a presence flag with the optional value, then displayText.
 */
package com.application.services.partner.ads.models.network.ads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrendsFilterData(
    @Expose
    @SerializedName("type")
    var type: String?,

    @Expose
    @SerializedName("value")
    var value: Int?,

    @Expose
    @SerializedName("displayText")
    var displayText: String?,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // a leading 1 marks a present value, a lone 0 marks null
        if (value == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(value!!)
        }
        parcel.writeString(displayText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrendsFilterData> {
        override fun createFromParcel(parcel: Parcel): TrendsFilterData {
            return com.application.services.partner.ads.models.network.ads.TrendsFilterData(
                type = parcel.readString(),
                value = if (parcel.readInt() == 0) null else parcel.readInt(),
                displayText = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TrendsFilterData?> {
            return arrayOfNulls(size)
        }
    }
}
