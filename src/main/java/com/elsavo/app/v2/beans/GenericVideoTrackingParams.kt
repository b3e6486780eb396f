/*
 * Carries the tracking fields for a video event (element, source page, reference type, action and
 * a reference id), parsed from JSON by Gson and passed through Parcels. The four strings are
 * written first, then the id behind a 0/1 flag, and the Parcel constructor reads them back in that
 * exact order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenericVideoTrackingParams(
    @SerializedName("element")
    val element: String? = null,
    @SerializedName("source_page")
    val source: String? = null,
    @SerializedName("reference_type")
    val referenceType: String? = null,
    @SerializedName("action")
    val actionType: String? = null,
    @SerializedName("reference_id")
    val referenceId: Long? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(element)
        parcel.writeString(source)
        parcel.writeString(referenceType)
        parcel.writeString(actionType)
        // A nullable Long cannot go through writeLong alone, so a flag comes before it. A null is
        // written as just 0, while 42 is written as 1 followed by the long 42.
        if (referenceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(referenceId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericVideoTrackingParams> {
        override fun createFromParcel(parcel: Parcel): GenericVideoTrackingParams {
            return GenericVideoTrackingParams(parcel)
        }

        override fun newArray(size: Int): Array<GenericVideoTrackingParams?> {
            return arrayOfNulls(size)
        }
    }
}
