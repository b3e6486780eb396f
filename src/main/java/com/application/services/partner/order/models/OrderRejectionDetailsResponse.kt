/*
 * Wraps a server response that holds optional rejection details and a message, and makes it
 * Parcelable. The nested details are written as an int presence flag followed by their own fields,
 * then the message string. The parcel constructor reads them back in that same order, so any
 * change on one side must be mirrored on the other.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderRejectionDetailsResponse(
    @SerializedName("data")
    @Expose
    val rejectionInfo: OrderRejectionInfo?,
    @SerializedName("message")
    @Expose
    val message: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OrderRejectionInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (rejectionInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rejectionInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderRejectionDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): OrderRejectionDetailsResponse {
            return OrderRejectionDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrderRejectionDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
