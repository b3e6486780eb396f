/*
 * Holds a terms text and whether its checkbox is checked, read from JSON by Gson and passed as a
 * Parcelable, with the text written first and the flag second.
 */
package com.application.services.partner.base.approval.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PendingApprovalTncData(
    @Expose
    @SerializedName("text")
    val text: String? = null,
    @Expose
    @SerializedName("is_checked")
    val isChecked: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // The Boolean is stored as an int: true writes 1, and the reader treats any nonzero value
        // as true and 0 as false.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PendingApprovalTncData> {
        override fun createFromParcel(parcel: Parcel): PendingApprovalTncData {
            // Arguments are read in the same order they were written, the string first and then
            // the int flag.
            return PendingApprovalTncData(
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PendingApprovalTncData?> {
            return arrayOfNulls(size)
        }
    }
}
