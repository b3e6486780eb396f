/*
 * Title and subtitle pair read by Gson and made Parcelable by hand; both strings are written in
 * declaration order so createFromParcel can read them back in the same order.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PolicyDetail(
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("subtitle") @Expose val subtitle: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    companion object CREATOR : Parcelable.Creator<PolicyDetail> {
        /**
         * Reads title first and then subtitle; swapping these two reads would swap the fields
         * after a round trip.
         */
        override fun createFromParcel(parcel: Parcel): PolicyDetail = PolicyDetail(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<PolicyDetail?> = arrayOfNulls(size)
    }
}
