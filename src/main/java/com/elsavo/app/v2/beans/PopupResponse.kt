/*
 * Carries a popup's type, template id, raw JSON data and tracking string, and parcels them field
 * by field in declaration order. The nullable Int and the JsonElement have no direct Parcel slot,
 * so each one uses a custom encoding that writeToParcel and the CREATOR must keep in step.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class PopupResponse(
    @SerializedName("PopupType")
    val popupType: String? = null,

    @SerializedName("TemplateId")
    val templateId: Int? = null,

    @SerializedName("PopupData")
    val popupData: JsonElement? = null,

    @SerializedName("trackingParams")
    val trackingParams: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(popupType)
        // presence flag, then the value
        if (templateId == null) {
            parcel.writeInt(0)
        } else {
            // A template id of 5 is written as the ints 1 and then 5, while null writes only the
            // int 0, so the reader consumes either one int or two.
            parcel.writeInt(1)
            parcel.writeInt(templateId)
        }
        // written as its JSON text (null when absent), so it must be read back with readString
        // and parsed here.
        parcel.writeString(popupData?.toString())
        parcel.writeString(trackingParams)
    }

    companion object CREATOR : Parcelable.Creator<PopupResponse> {
        /**
         * The JSON text is parsed back into a JsonElement only when a string was written, so a
         * null string leaves popupData null.
         */
        override fun createFromParcel(parcel: Parcel): PopupResponse {
            return PopupResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()?.let { JsonParser().parse(it) },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PopupResponse?> {
            return arrayOfNulls(size)
        }
    }

}
