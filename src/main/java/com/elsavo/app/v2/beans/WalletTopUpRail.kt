/*
 * Models one top-up option, with an optional amount, tag, display text and free-form tracking
 * JSON, and makes it Parcelable. writeToParcel and the Parcel constructor use the same order:
 * amount flag and value, tag, displayText, then trackingParams as JSON text, which JsonParser
 * turns back into a JsonElement.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class WalletTopUpRail(
    @SerializedName("Amount")
    var amount: Double? = null,
    @SerializedName("Tag")
    val tag: String? = null,
    @SerializedName("DisplayText")
    val displayText: String? = null,
    @SerializedName("TrackingParams")
    val trackingParams: JsonElement? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // presence flag followed by the amount
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { JsonParser.parseString(it) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // amount is a var, so Kotlin cannot smart-cast it after the null check, and the local copy
        // gives writeDouble a non-null Double.
        val currentAmount = amount
        if (currentAmount == null) {
            parcel.writeInt(0)
        } else {
            // For amount 250.0 the parcel holds int 1 then double 250.0. For null it holds only
            // int 0, and no double is read back.
            parcel.writeInt(1)
            parcel.writeDouble(currentAmount)
        }
        parcel.writeString(tag)
        parcel.writeString(displayText)
        // A Gson JsonElement is neither Parcelable nor Serializable, so it is written as its JSON
        // text and parsed back on read.
        parcel.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletTopUpRail> {
        override fun createFromParcel(parcel: Parcel): WalletTopUpRail {
            return WalletTopUpRail(parcel)
        }

        override fun newArray(size: Int): Array<WalletTopUpRail?> {
            return arrayOfNulls(size)
        }
    }
}
