/*
 * Holds one outlet's id, name, formatted address, delivery slot and status from JSON, and carries
 * them between Android components as a Parcelable. createFromParcel reads back in the order
 * writeToParcel wrote: the id flag and value, then the five strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Outlet(
    @SerializedName("Id")
    val id: Long? = null,
    @SerializedName("OutletName")
    val outletName: String? = null,
    @SerializedName("FormattedOutletAddress")
    val address: String? = null,
    @SerializedName("DeliveryTimeSlot")
    val deliveryTimeSlot: String? = null,
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("StatusText")
    val statusText: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable id is written as a presence flag followed by the value
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // The strings need no flag here because Parcel.writeString records null itself.
        parcel.writeString(outletName)
        parcel.writeString(address)
        parcel.writeString(deliveryTimeSlot)
        parcel.writeString(status)
        parcel.writeString(statusText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Outlet> {
        override fun createFromParcel(parcel: Parcel): Outlet {
            // The arguments run in the constructor's order, which matches the write order. A flag
            // of 0 gives a null id, and any other value means a long follows.
            return Outlet(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Outlet?> {
            return arrayOfNulls(size)
        }
    }
}
