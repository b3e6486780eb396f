/*
 * Carries one message string from the JSON key message and writes it to a Parcel as a single
 * nullable string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrackingStepsPOJOResponse(
    @SerializedName("message")
    private val message:String?
):Parcelable{
    constructor(parcel: Parcel) : this(parcel.readString())

    /**
     * The Parcel constructor reads exactly this one string, which lets TrackingStepsPOJO embed
     * these bytes directly after its flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingStepsPOJOResponse> {
        override fun createFromParcel(parcel: Parcel): TrackingStepsPOJOResponse {
            return TrackingStepsPOJOResponse(parcel)
        }

        override fun newArray(size: Int): Array<TrackingStepsPOJOResponse?> {
            return arrayOfNulls(size)
        }
    }


}
