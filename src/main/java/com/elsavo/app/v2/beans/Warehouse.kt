/*
 * Describes a warehouse, with its id, name, phone number, nested address and address id, for Gson
 * and for Parcel transport. Nullable Ints and the nested address are each written as an int flag,
 * 0 for null and 1 otherwise, and the value follows only on 1. The constructor reads the fields in
 * the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Warehouse(
    @SerializedName("Id")
    val Id: Int?,
    @SerializedName("Name")
    val Name: String?,
    @SerializedName("PhoneNumber")
    val PhoneNumber: String?,
    @SerializedName("WarehouseAddress")
    val WarehouseAddress: WarehouseAddress?,
    @SerializedName("WarehouseAddressId")
    val WarehouseAddressId: Int?
) : Parcelable {
    /**
     * The class has a property named WarehouseAddress as well as the type of that name, so the
     * type's CREATOR is written with its full package path.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else com.elsavo.app.v2.beans.WarehouseAddress.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * For Id 7, both strings null, no address and address id 12, the parcel holds 1, 7, null,
     * null, 0, 1, 12.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are written as a presence flag followed by the value
        if (Id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(Id)
        }
        parcel.writeString(Name)
        parcel.writeString(PhoneNumber)
        val address = this.WarehouseAddress
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        if (WarehouseAddressId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(WarehouseAddressId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Warehouse> {
        override fun createFromParcel(parcel: Parcel): Warehouse {
            return Warehouse(parcel)
        }

        override fun newArray(size: Int): Array<Warehouse?> {
            return arrayOfNulls(size)
        }
    }
}
