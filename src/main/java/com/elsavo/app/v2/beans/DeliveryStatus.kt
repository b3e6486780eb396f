/*
 * Holds a delivery status that Gson fills from JSON through the SerializedName keys, and carries
 * it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: status, the completion flag, timestamp, then the nested
 * delivery data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryStatus(
    @SerializedName("Status")val status: String? = null,
    @SerializedName("IsComplete") val isComplete: Boolean? = null,
    @SerializedName("Timestamp") val timeStamp: String? = null,
    @SerializedName("DeliveryData") val deliveryData: DeliveryData? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<DeliveryStatus> {
        override fun createFromParcel(parcel: Parcel): DeliveryStatus {
            return DeliveryStatus(
                parcel.readString(),
                if (parcel.readInt() != 0) (parcel.readInt() != 0) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) DeliveryData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<DeliveryStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        // A nullable Boolean takes two ints when present: a presence flag of 1, then 1 or 0. So
        // false is written as 1,0 and null as a single 0, and the reader runs its second readInt
        // only when the flag is nonzero.
        if (isComplete != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isComplete) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(timeStamp)
        if (deliveryData != null) {
            parcel.writeInt(1)
            deliveryData.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }
}
