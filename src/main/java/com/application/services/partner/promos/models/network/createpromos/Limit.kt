/*
 * Describes one limit with a type, an optional numeric limit and an error message, and copies them
 * through a Parcel in a fixed order: type, the flagged limit, then errorMessage.
 */
package com.application.services.partner.promos.models.network.createpromos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Limit(
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("limit")
    val limit: Int?,
    @Expose
    @SerializedName("error_message")
    val errorMessage: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Presence flag followed by the value when set
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limit)
        }
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Limit> {
        /**
         * The arguments are read in writer order, and the inline if reads the flag before the
         * value, so a null limit uses only one int.
         */
        override fun createFromParcel(parcel: Parcel): Limit {
            return Limit(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Limit?> {
            return arrayOfNulls(size)
        }
    }
}
