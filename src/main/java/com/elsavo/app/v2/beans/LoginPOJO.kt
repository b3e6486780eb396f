/*
 * Wraps an optional LoginResponse under the JSON key "response" and parcels it as a presence flag
 * followed by the response's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginPOJO(
    @SerializedName("response")
    val response: LoginResponse? = null
) : Parcelable {
    /**
     * Flag 0 yields a null response; otherwise LoginResponse.CREATOR reads the fields that follow,
     * so this must stay in step with LoginResponse.writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else LoginResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, followed by the response itself
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LoginPOJO> {
        override fun createFromParcel(parcel: Parcel) = LoginPOJO(parcel)
        override fun newArray(size: Int) = arrayOfNulls<LoginPOJO?>(size)
    }
}
