/*
 * Holds a flat outlet address with the city given by both id and name, mapped from JSON by
 * lower-case keys, and carries it as a Parcelable. The writer and createFromParcel walk the fields
 * in the same order, mixing plain strings with flagged ints, so both must change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OutletAddressInfo(
    @SerializedName("addressLine")
    val addressLine: String? = null,
    @SerializedName("cityId")
    val cityId: Int? = null,
    @SerializedName("cityName")
    val cityName: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("stateId")
    val stateId: Int? = null,
    @SerializedName("zipcode")
    val zipcode: String? = null
) : Parcelable {

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine)
        val cityId = cityId
        if (cityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cityId)
        }
        // cityName sits between two flagged ints, so the reader must read it after the cityId flag
        // and value, not together with the other strings.
        parcel.writeString(cityName)
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val stateId = stateId
        if (stateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stateId)
        }
        parcel.writeString(zipcode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutletAddressInfo> {
        override fun createFromParcel(parcel: Parcel): OutletAddressInfo {
            // A flag of 0 gives null. For example, an id of 7 and a null stateId are read as 1, 7,
            // then 0, with no value after the zero.
            return OutletAddressInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OutletAddressInfo?> {
            return arrayOfNulls(size)
        }
    }
}
