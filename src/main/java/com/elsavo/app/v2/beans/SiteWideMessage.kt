/*
 * Holds a site-wide message and an order-placement value read from JSON, and moves them through a
 * Parcel with the string first and the Int after a presence marker.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SiteWideMessage(
    @SerializedName("Message")
    val message:String?,
    @SerializedName("IsOrderPlacementEnabled")
    val isOrderPlacedmentEnabled:Int?
) : Parcelable {

    override fun describeContents() = 0

    override fun toString() = "SiteWideMessage(message=$message, isOrderPlacedmentEnabled=$isOrderPlacedmentEnabled)"

    override fun writeToParcel(out: Parcel, flags: Int) = with(out){
        writeString(message)
        // A null value writes a single 0, while 5 writes 1 then 5. createFromParcel reads the
        // value only when the marker is nonzero, so null comes back as null.
        if (isOrderPlacedmentEnabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(isOrderPlacedmentEnabled)
        }
    }

    class Creator : Parcelable.Creator<SiteWideMessage> {
        override fun createFromParcel(parcel: Parcel): SiteWideMessage = SiteWideMessage(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<SiteWideMessage?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SiteWideMessage> = Creator()
    }
}
