/*
 * A permission line with a title, a subtitle and an optional applicable flag. Gson reads it, and
 * it is passed between Android components as a Parcelable. Writing and reading use one fixed field
 * order, so the two methods must change together.
 */
package com.application.services.partner.screens.contactdetails.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactPermissionItem(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String?,
    @Expose
    @SerializedName("is_applicable")
    val isApplicable: Boolean?
) : Parcelable {

    /**
     * Writes title, then subtitle, then the flag as ints. False writes 1 then 0, true writes 1
     * then 1, and null writes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // a leading 0 marks a null flag, otherwise 1 followed by the value
        if (isApplicable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isApplicable) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactPermissionItem> {
        override fun createFromParcel(parcel: Parcel): ContactPermissionItem {
            // Reads in the same order as the write. The second readInt runs only when the marker
            // is non-zero, so a null flag consumes just one int.
            return ContactPermissionItem(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ContactPermissionItem?> {
            return arrayOfNulls(size)
        }
    }
}
