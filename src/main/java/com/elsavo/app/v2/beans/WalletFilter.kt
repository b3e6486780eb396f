/*
 * Holds a key/value filter pair mapped from JSON by Gson and writes both strings to a Parcel in
 * key-then-value order, which createFromParcel reads back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletFilter(
    @SerializedName("Key") var key: String? = null,
    @SerializedName("Value") val value: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }
    companion object CREATOR : Parcelable.Creator<WalletFilter> {
        /**
         * Named arguments are evaluated in the order written, so key must stay first to match
         * writeToParcel.
         */
        override fun createFromParcel(source: Parcel): WalletFilter = WalletFilter(
            key = source.readString(),
            value = source.readString()
        )
        override fun newArray(size: Int): Array<WalletFilter?> = arrayOfNulls(size)
    }
}
