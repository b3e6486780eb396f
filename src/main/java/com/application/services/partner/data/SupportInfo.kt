/*
 * Holds a title and a helpline number that Gson reads from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes the title and then the number, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.application.services.partner.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SupportInfo(
    @field:SerializedName("title")
    @field:Expose
    private var title: String?,
    @field:SerializedName("helpline_number")
    @field:Expose
    private var helplineNumber: String
) : Parcelable {
    /**
     * Reads must follow the order of writeToParcel; the !! relies on helplineNumber being non-null
     * when it was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(helplineNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupportInfo> {
        override fun createFromParcel(parcel: Parcel): SupportInfo {
            return SupportInfo(parcel)
        }

        override fun newArray(size: Int): Array<SupportInfo?> {
            return arrayOfNulls(size)
        }
    }

}
