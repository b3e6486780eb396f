/*
 * Models a CTA action as a type string plus two free-form JSON payloads, and moves it through a
 * Parcel as three nullable strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Three fields are written in a fixed order: actionType, actionData, trackingParams. The two JSON
 * fields are written as JSON text strings and parsed back when read.
 */
data class OrderCTAAction(
    @SerializedName("ActionType")
    val actionType: String? = null,
    @SerializedName("ActionData")
    val actionData: JsonElement?,
    @SerializedName("TrackingParams")
    val trackingParams: JsonElement? = null

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        // A null JsonElement is written as a null string, which readString returns as null, so
        // null survives the round trip. A non-null element becomes its JSON text.
        parcel.writeString(actionData?.toString())
        parcel.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCTAAction> {
        override fun createFromParcel(parcel: Parcel): OrderCTAAction {
            // A new Gson instance parses each non-null string back into a JsonElement, in the same
            // order the strings were written.
            return OrderCTAAction(
                parcel.readString(),
                parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) },
                parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) }
            )
        }

        override fun newArray(size: Int): Array<OrderCTAAction?> {
            return arrayOfNulls(size)
        }
    }
}
