/*
 * Wraps a signed-in user response so Gson can read it from the "response" JSON key and Android can
 * pass it as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SignedInUserPOJO(
    @SerializedName("response")
    val response: SignedInUserResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SignedInUserResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, p1: Int) {
        // A leading 0 or 1 tells the Parcel constructor whether to read a SignedInUserResponse
        // next; both sides must keep this one-flag layout.
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            response.writeToParcel(dest, p1)
        }
    }


    companion object CREATOR : Parcelable.Creator<SignedInUserPOJO> {
        override fun createFromParcel(parcel: Parcel): SignedInUserPOJO {
            return SignedInUserPOJO(parcel)
        }

        override fun newArray(size: Int): Array<SignedInUserPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
