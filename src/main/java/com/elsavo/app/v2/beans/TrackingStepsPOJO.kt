/*
 * Wraps an optional TrackingStepsPOJOResponse taken from the JSON key response and makes it
 * Parcelable. It writes a presence flag and then nests the inner object's own parcel format.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrackingStepsPOJO(
    @SerializedName("response")
    private val response: TrackingStepsPOJOResponse?
):Parcelable{
    // A leading 0/1 flag marks whether the response is present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TrackingStepsPOJOResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Writes 0 for a null response, or 1 followed by the response's fields. The Parcel constructor
     * reads the flag first and calls the inner CREATOR only on 1, so dropping the flag would shift
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingStepsPOJO> {
        override fun createFromParcel(parcel: Parcel): TrackingStepsPOJO {
            return TrackingStepsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<TrackingStepsPOJO?> {
            return arrayOfNulls(size)
        }
    }


}
