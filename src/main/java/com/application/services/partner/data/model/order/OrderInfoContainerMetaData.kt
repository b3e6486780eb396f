/*
 * Holds the start and expiry times of an action as raw strings, exactly as Gson reads them, with
 * no date parsing. It is parceled as two strings in a fixed order. Because writeString and
 * readString carry null themselves, no presence flag is needed here, unlike in the enclosing
 * container.
 */
package com.application.services.partner.data.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderInfoContainerMetaData(
    @SerializedName("actionStartTime")
    @Expose
    val actionStartTime: String? = null,

    @SerializedName("actionExpiryTime")
    @Expose
    val actionExpiryTime: String? = null
) : Parcelable {

    /**
     * Reads must follow the order of writeToParcel: start time first, then expiry time.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionStartTime)
        parcel.writeString(actionExpiryTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderInfoContainerMetaData> {
        override fun createFromParcel(parcel: Parcel): OrderInfoContainerMetaData {
            return OrderInfoContainerMetaData(parcel)
        }

        override fun newArray(size: Int): Array<OrderInfoContainerMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
