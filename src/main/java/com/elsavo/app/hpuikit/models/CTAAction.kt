package com.elsavo.app.hpuikit.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the three JSON keys; actionData is var so it can be swapped after parsing.
 */
data class CTAAction(
    @SerializedName("ActionType") val actionType: String? = null,
    @SerializedName("ActionData") var actionData: JsonElement? = null,
    @SerializedName("TrackingParams") val trackingParams: JsonElement? = null,
) : Parcelable {
    /** The action's type ([actionType]). */
    val type: String?
        get() = actionType

    /** The action's tracking params ([trackingParams]), sent along with the redirection it starts. */
    val metaData: JsonElement?
        get() = trackingParams

    /**
     * Only accepts a JsonObject, although the field holds any JsonElement.
     */
    fun setActionData(data: JsonObject) {
        actionData = data
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is actionType, actionData, trackingParams; createFromParcel reads in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(actionType)
        // A JsonElement is not a type Parcel writes natively, so each travels as its JSON text.
        out.writeString(actionData?.toString())
        out.writeString(trackingParams?.toString())
    }

    companion object CREATOR : Parcelable.Creator<CTAAction> {
        override fun createFromParcel(parcel: Parcel): CTAAction {
            return CTAAction(
                actionType = parcel.readString(),
                actionData = parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) },
                trackingParams = parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) }
            )
        }

        override fun newArray(size: Int): Array<CTAAction?> {
            return arrayOfNulls(size)
        }
    }
}
