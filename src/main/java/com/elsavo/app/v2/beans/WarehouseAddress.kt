/*
 * Describes a warehouse address, with its line, name, nested CityX, city id, GstIn, id and zip
 * code, for Gson and for Parcel transport. Strings are written directly. The city and the nullable
 * Ints are each preceded by an int flag, 0 for null and 1 otherwise. The constructor follows the
 * same seven-field order, and Warehouse nests this data through CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class WarehouseAddress(
    @SerializedName("AddressLine")
    val AddressLine: String?,
    @SerializedName("AddressName")
    val AddressName: String?,
    @SerializedName("City")
    val City: CityX?,
    @SerializedName("CityId")
    val CityId: Int?,
    @SerializedName("GstIn")
    val GstIn: String?,
    @SerializedName("Id")
    val Id: Int?,
    @SerializedName("ZipCode")
    val ZipCode: String?
) : Parcelable {
    /**
     * CityX's Creator comes from kotlinx.parcelize's parcelableCreator, so CityX must be
     * Parcelable. It is called only when the flag is 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<CityX>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AddressLine)
        parcel.writeString(AddressName)
        // nullable values are written as a presence flag followed by the value
        if (City == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            City.writeToParcel(parcel, flags)
        }
        if (CityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(CityId)
        }
        parcel.writeString(GstIn)
        // With CityId 4, GstIn null and Id null, this part of the parcel holds 1, 4, null, 0, and
        // the constructor reads no int for Id.
        if (Id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(Id)
        }
        parcel.writeString(ZipCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WarehouseAddress> {
        override fun createFromParcel(parcel: Parcel): WarehouseAddress {
            return WarehouseAddress(parcel)
        }

        override fun newArray(size: Int): Array<WarehouseAddress?> {
            return arrayOfNulls(size)
        }
    }
}
