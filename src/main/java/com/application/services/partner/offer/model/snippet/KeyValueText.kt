/*
 * Holds one key/value text entry with its type, background color and orientation, which Gson maps
 * from the snake_case JSON names and which is passed between Android components as a Parcelable.
 * writeToParcel and createFromParcel handle the five strings in the same order, so a new field
 * must go in at the same position in both.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KeyValueText(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("key")
    val key: String? = null,
    @Expose
    @SerializedName("value")
    val value: String? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: String? = null,
    @Expose
    @SerializedName("orientation")
    val orientation: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(bgColor)
        parcel.writeString(orientation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KeyValueText> {
        override fun createFromParcel(parcel: Parcel): KeyValueText {
            // Arguments are positional and follow the write order, so a string written as null
            // reads back as null in the same slot.
            return KeyValueText(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KeyValueText?> {
            return arrayOfNulls(size)
        }
    }
}
