package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Call-to-action from JSON; only actionType has a default, so Kotlin callers must pass text and
 * actionData.
 */
data class WebViewCTAs(
    @SerializedName("Text")
    val text: String?,
    @SerializedName("ActionType")
    val actionType: String? = null,
    @SerializedName("ActionData")
    val actionData: JsonElement?
) : Parcelable {
    /**
     * Same order as writeToParcel: text, actionType, then actionData parsed from its JSON
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(actionType)
        // actionData is a Gson JsonElement, so it is written as its JSON string.
        parcel.writeString(actionData?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebViewCTAs> {
        override fun createFromParcel(parcel: Parcel): WebViewCTAs {
            return WebViewCTAs(parcel)
        }

        override fun newArray(size: Int): Array<WebViewCTAs?> {
            return arrayOfNulls(size)
        }
    }
}
