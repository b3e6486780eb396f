/*
 * Bundles a phone number with two TncCheckBox entries, one under "TncCheckBox" and one under
 * "WhatsAppCheckBox", for Gson parsing and Parcel transfer. Writing and reading both go phone
 * number first, then each checkbox behind a presence flag, with a present checkbox handled by
 * TncCheckBox's own writeToParcel and createFromParcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TncCheckBoxPOJO(
    @SerializedName("PhoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("TncCheckBox")
    val tncCheckBox: TncCheckBox? = null,
    @SerializedName("WhatsAppCheckBox")
    val whatsAppCheckBox: TncCheckBox? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else TncCheckBox.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else TncCheckBox.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)

        tncCheckBox.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

        whatsAppCheckBox.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TncCheckBoxPOJO> {
        override fun createFromParcel(parcel: Parcel): TncCheckBoxPOJO {
            return TncCheckBoxPOJO(parcel)
        }

        override fun newArray(size: Int): Array<TncCheckBoxPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
