/*
 * Represents one key with a primary and a secondary value plus an optional bold flag, parsed by
 * Gson and passed through a Parcel. The constructor reads the three strings and then the flag in
 * the order writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LineItem(
    @SerializedName("Key")
    val key: String? = null,

    @SerializedName("PrimaryValue")
    val primaryValue: String? = null,

    @SerializedName("SecondaryValue")
    val secondaryValue: String? = null,

    @SerializedName("isBold")
    var isBold: Boolean? = null
) : Parcelable {
    // A presence flag precedes the boolean, which is stored as an int
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(primaryValue)
        parcel.writeString(secondaryValue)
        // isBold is a var, so it is copied to a local before the null check, because Kotlin cannot
        // smart-cast a mutable property.
        val bold = isBold
        if (bold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // So true is written as 1, 1; false as 1, 0; and null as a single 0. The constructor
            // reads each back as the same value.
            parcel.writeInt(if (bold) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LineItem> {
        override fun createFromParcel(parcel: Parcel): LineItem {
            return LineItem(parcel)
        }

        override fun newArray(size: Int): Array<LineItem?> {
            return arrayOfNulls(size)
        }
    }
}
