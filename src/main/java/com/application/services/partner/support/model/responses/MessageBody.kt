/*
 * Holds a message's type and data strings as read by Gson, either of which may be null, and makes
 * the pair Parcelable so it can move between Android components.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageBody(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("data") val data: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(this@MessageBody.type)
            writeString(this@MessageBody.data)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageBody> {
        /**
         * Type is read before data, matching writeToParcel, and readString gives back null
         * wherever writeString wrote null.
         */
        override fun createFromParcel(parcel: Parcel): MessageBody {
            return MessageBody(
                type = parcel.readString(),
                data = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageBody?> {
            return arrayOfNulls(size)
        }
    }
}
