package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The CTA text is written first. The action goes behind a presence int, and the tracking JSON is
 * written as a JSON string, so createFromParcel must follow this sequence.
 */
data class OrderCTA(
    @SerializedName("Text")
    val text: String?,
    @SerializedName("Action")
    val action: OrderCTAAction? = null,
    @SerializedName("TrackingParams")
    val trackingParams: JsonElement? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        // The tracking JSON is written as its string form, and parsed back into a JsonElement
        // on read.
        parcel.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCTA> {
        override fun createFromParcel(parcel: Parcel): OrderCTA {
            return OrderCTA(
                parcel.readString(),
                if (parcel.readInt() == 0) null else OrderCTAAction.CREATOR.createFromParcel(parcel),
                parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) }
            )
        }

        override fun newArray(size: Int): Array<OrderCTA?> {
            return arrayOfNulls(size)
        }
    }
}
