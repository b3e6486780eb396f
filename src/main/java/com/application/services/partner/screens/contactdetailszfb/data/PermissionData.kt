/*
 * Holds a title and subtitle pair that Gson fills from the "title" and "subtitle" JSON keys and
 * that Android Parcels can carry, with both values nullable.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PermissionData(
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("subtitle") @Expose val subtitle: String?
): Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, title first and subtitle
     * second; swapping either side would swap the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PermissionData> {
        override fun createFromParcel(parcel: Parcel): PermissionData = PermissionData(parcel)

        override fun newArray(size: Int): Array<PermissionData?> {
            return arrayOfNulls(size)
        }
    }
}
