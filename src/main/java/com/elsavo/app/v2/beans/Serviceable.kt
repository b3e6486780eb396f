/*
 * Holds a serviceability status with a message and an optional next-flow flag, and copies it
 * through an Android Parcel in a fixed order: flag, message, status.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Serviceable(

    @SerializedName("EnableNextFlow")
    val enableNextFlow: Boolean? = null,
    @SerializedName("Message")
    val  message: String? = null,
    @SerializedName("Status")
    val  status: String? = null

): Parcelable
{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a missing flag, 1 is followed by the value as 0 or 1
        if (enableNextFlow == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (enableNextFlow) 1 else 0)
        }
        out.writeString(message)
        out.writeString(status)
    }
    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<Serviceable>
    {
        override fun createFromParcel(parcel: Parcel): Serviceable { return Serviceable(parcel) }

        override fun newArray(size: Int): Array<Serviceable?> { return arrayOfNulls(size) }
    }
}
