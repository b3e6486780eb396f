/*
 * Carries one nullable integer id, read from JSON by Gson under "id" and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * flag-then-value order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TNCSubmissionRequest (
    @SerializedName("id") val id: Int?=0
    ):Parcelable{
    // A leading 0/1 flag marks whether the id is present
    constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else parcel.readInt())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes only the 0 flag, so the reader stops after one int; id 5 writes 1 then
        // 5.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TNCSubmissionRequest> = object : Parcelable.Creator<TNCSubmissionRequest> {
            override fun createFromParcel(source: Parcel) = TNCSubmissionRequest(source)
            override fun newArray(size: Int) = arrayOfNulls<TNCSubmissionRequest?>(size)
        }
    }
}
