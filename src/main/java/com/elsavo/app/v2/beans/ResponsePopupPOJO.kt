/*
 * Outer wrapper for the response key holding a ResponsePopupData. Its Parcel form is a presence
 * int followed, when that int is nonzero, by the nested data written inline.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponsePopupPOJO(
    @SerializedName("response")
    val response: ResponsePopupData? = null
) : Parcelable {
    /**
     * Reading through ResponsePopupData.CREATOR consumes exactly what its writeToParcel produced,
     * so both sides stay at the same Parcel position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { ResponsePopupData.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable value follows
        if (response == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            response.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponsePopupPOJO> {
        override fun createFromParcel(parcel: Parcel): ResponsePopupPOJO {
            return ResponsePopupPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ResponsePopupPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
