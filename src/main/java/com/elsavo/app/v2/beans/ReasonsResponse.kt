/*
 * Carries the list parsed by Gson from the "Reasons" key and lets Android pass it between
 * components as a Parcelable. writeToParcel and the Parcel constructor must stay mirror images,
 * and each hands the individual elements to Reason's own writer and CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReasonsResponse(
    @SerializedName("Reasons")
    val reasons: List<Reason>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // An empty list writes 1 then 0 and reads back as an empty list, not null, and the
            // read order here must match writeToParcel exactly.
            val size = parcel.readInt()
            val list = ArrayList<Reason>(size)
            for (i in 0 until size) {
                list.add(Reason.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val reasons = reasons
        // Presence flag, then the size and each reason in order
        if (reasons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reasons.size)
            for (reason in reasons) {
                reason.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReasonsResponse> {
        override fun createFromParcel(parcel: Parcel): ReasonsResponse {
            return ReasonsResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReasonsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
