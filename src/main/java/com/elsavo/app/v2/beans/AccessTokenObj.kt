/*
 * Holds a token string and an optional Payload, mapped from JSON by Gson field names and sent
 * through Android Parcels. writeToParcel and CREATOR must keep the same order: first the token,
 * then an int flag of 0 or 1, and then the Payload's own data only when the flag is 1.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccessTokenObj(
    @SerializedName("token") private val token: String? = null,
    @SerializedName("payload") private val payload: Payload? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, paramInt: Int) {
        out.writeString(this.token)
        if (payload == null) {
            out.writeInt(0)
            return
        }
        out.writeInt(1)
        payload.writeToParcel(out, paramInt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessTokenObj?> = object : Parcelable.Creator<AccessTokenObj?> {
            override fun createFromParcel(paramParcel: Parcel): AccessTokenObj? {
                // Kotlin evaluates arguments left to right, so the token is read before the
                // presence flag, which matches the write order.
                return AccessTokenObj(
                    paramParcel.readString(), if (paramParcel.readInt() == 0) null else Payload.CREATOR.createFromParcel(
                        paramParcel
                    )
                )
            }

            override fun newArray(size: Int): Array<AccessTokenObj?>? {
                return arrayOfNulls(size)
            }
        }
    }
}
