/*
 * Holds a title, subtitle and refund policy text, all nullable strings, read by Gson from JSON and
 * sent between Android components as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EmptyState(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("SubTitle")
    val subTitle: String? = null,
    @SerializedName("RefundPolicy")
    val refundPolicy: String? = null): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes the three strings in the order the Parcel constructor reads them; a null string is
     * written as null and comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(refundPolicy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmptyState> {
        override fun createFromParcel(parcel: Parcel): EmptyState {
            return EmptyState(parcel)
        }

        override fun newArray(size: Int): Array<EmptyState?> {
            return arrayOfNulls(size)
        }
    }
}
