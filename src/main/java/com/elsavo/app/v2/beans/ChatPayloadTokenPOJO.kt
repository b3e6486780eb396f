/*
 * Carries one optional token string from the JSON key token. It is parcelled as a single string,
 * so the reader rebuilds it with one readString and a null token survives the round trip.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatPayloadTokenPOJO(@SerializedName("token")
                                val token: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    override fun describeContents(): Int = 0


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatPayloadTokenPOJO> {
            // Expression bodies keep the same contract as block bodies: one string is read,
            // matching the single write.
            override fun createFromParcel(parcel: Parcel): ChatPayloadTokenPOJO =
                ChatPayloadTokenPOJO(parcel.readString())

            override fun newArray(size: Int): Array<ChatPayloadTokenPOJO?> = arrayOfNulls(size)
        }
    }
}
