/*
 * Holds one pair from the JSON keys "Key" and "Value" and parcels it as two strings, key first.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderType(
    @SerializedName("Key")
    val key: String?=null,
    @SerializedName("Value")
    val value: String?=null
):Parcelable
{
    // Must read in the same order writeToParcel writes; swapping the reads would swap key and
    // value.
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun toString(): String
    {
        return "OrderType(key=$key, value=$value)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static field Android looks up to rebuild
    // parcelled instances.
    companion object CREATOR : Parcelable.Creator<OrderType> {
        override fun createFromParcel(parcel: Parcel): OrderType {
            return OrderType(parcel)
        }

        override fun newArray(size: Int): Array<OrderType?> {
            return arrayOfNulls(size)
        }
    }
}
