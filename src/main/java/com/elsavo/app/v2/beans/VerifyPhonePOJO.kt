/*
 * Holds an optional VerifyPhoneResponse, which Gson fills from the "response" key, and carries it
 * through an Android Parcel as a presence int (0 for null, 1 otherwise) followed by the response's
 * own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerifyPhonePOJO(

        @field:SerializedName("response")
        val response: VerifyPhoneResponse? = null
) : Parcelable {
    /**
     * Reads the flag that writeToParcel writes first. Only when the flag is 1 do the response's
     * fields follow, so both sides must keep this order.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else VerifyPhoneResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyPhonePOJO> {
        override fun createFromParcel(parcel: Parcel): VerifyPhonePOJO {
            return VerifyPhonePOJO(parcel)
        }

        override fun newArray(size: Int): Array<VerifyPhonePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
