/*
 * Holds one key/value text row that Gson fills from the keys Key and Value, and parcels it as two
 * strings with the key first. TooltipListData calls createFromParcel once per row and relies on
 * this order, so changing it here breaks both classes.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TooltipListItem(
    @SerializedName("Key")
    val key: String? = null,
    @SerializedName("Value")
    val value: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<TooltipListItem> {
        override fun createFromParcel(parcel: Parcel): TooltipListItem {
            return TooltipListItem(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TooltipListItem?> {
            return arrayOfNulls(size)
        }
    }
}
