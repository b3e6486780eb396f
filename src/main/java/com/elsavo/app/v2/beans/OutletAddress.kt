/*
 * Holds an outlet's address as the JSON sends it, with nested city and state objects alongside
 * their ids, and carries it as a Parcelable. writeToParcel stores the fields in declaration order
 * and createFromParcel reads them back in that same order, so the two must change together. Nested
 * objects are written inline by their own writeToParcel, so no class tag sits in the parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class OutletAddress(
    @SerializedName("AddressLine")
    val AddressLine: String?,
    @SerializedName("City")
    val City: CityX?,
    @SerializedName("CityId")
    val CityId: Int?,
    @SerializedName("Id")
    val Id: Int?,
    @SerializedName("State")
    val State: StateX?,
    @SerializedName("StateId")
    val StateId: Int?,
    @SerializedName("ZipCode")
    val ZipCode: String?
) : Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The strings need no presence flag because writeString records null on its own.
        parcel.writeString(AddressLine)
        val city = City
        if (city == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader rebuilds the city through parcelableCreator<CityX>(), which looks up
            // CityX's creator, while the state below is read with StateX.CREATOR directly. Both
            // must consume exactly what the nested writer produced.
            city.writeToParcel(parcel, flags)
        }
        val cityId = CityId
        if (cityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cityId)
        }
        val id = Id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val state = State
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            state.writeToParcel(parcel, flags)
        }
        val stateId = StateId
        if (stateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stateId)
        }
        parcel.writeString(ZipCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutletAddress> {
        override fun createFromParcel(parcel: Parcel): OutletAddress {
            // Each flag check consumes one int before its value. For example, a null City and a
            // CityId of 5 are read as 0, then 1 and 5.
            return OutletAddress(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<CityX>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else StateX.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OutletAddress?> {
            return arrayOfNulls(size)
        }
    }
}
