/*
 * Pairs a CTA title with a subtitle string, read from the JSON keys "Title" and "SubTitle". It is
 * Parcelable, writing the title first and the subtitle second.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class ReturnStatus(@SerializedName("Title") val title: CTA? = null,
    @SerializedName("SubTitle") val subTitle: String? = null) : Parcelable {
    /**
     * Reads in the order written. The title goes through readParcelable, which uses this class's
     * class loader to resolve the class name stored by writeParcelable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ReturnStatus::class.java.classLoader), parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeString(subTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReturnStatus> {
        override fun createFromParcel(parcel: Parcel): ReturnStatus {
            return ReturnStatus(parcel)
        }

        override fun newArray(size: Int): Array<ReturnStatus?> {
            return arrayOfNulls(size)
        }
    }
}
