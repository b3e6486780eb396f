/*
 * Carries the Token and OutletId values from JSON and copies them through a Parcel, with the token
 * first and then the outlet id.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OTPEmailResponse(@SerializedName("Token") val token: String? = null, @SerializedName("OutletId") val outletId: Long? = null) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
        // The id is a nullable Long, so it gets a presence int. An id of 42 writes 1 and then 42
        // as a long, while null writes 0 and no long.
        if (outletId == null) out.writeInt(0) else { out.writeInt(1); out.writeLong(outletId!!)}
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<OTPEmailResponse> {
        override fun createFromParcel(parcel: Parcel) = OTPEmailResponse(parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong())

        override fun newArray(size: Int): Array<OTPEmailResponse?> = arrayOfNulls(size)
    }
}
