package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The CTA text is written first. The action goes behind a presence int, and the tracking JSON is
 * written with writeValue, so createFromParcel must follow this sequence.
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
        // writeValue records a type tag before the value, and readValue uses that tag to rebuild
        // the value. The result is cast back to JsonElement on read.
        parcel.writeValue(trackingParams)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCTA> {
        override fun createFromParcel(parcel: Parcel): OrderCTA {
            return OrderCTA(
                parcel.readString(),
                if (parcel.readInt() == 0) null else OrderCTAAction.CREATOR.createFromParcel(parcel),
                parcel.readValue(OrderCTA::class.java.classLoader) as JsonElement?
            )
        }

        override fun newArray(size: Int): Array<OrderCTA?> {
            return arrayOfNulls(size)
        }
    }
}
