/*
 * Wraps an optional OverDueResponse, kept private, under the JSON key "response". It parcels the
 * response as a presence flag followed by the response's own fields. The reader must take the flag
 * before calling OverDueResponse.CREATOR; otherwise the response's first string would be read from
 * where the flag sits.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OverDuePOJO(@SerializedName("response")
                private val response: OverDueResponse?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = this.response
        // A leading 0 marks a missing response, 1 a present one
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The same flags value is passed down unchanged to the nested write.
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OverDuePOJO> {
        override fun createFromParcel(parcel: Parcel): OverDuePOJO {
            return OverDuePOJO(
                if (parcel.readInt() == 0) null else OverDueResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OverDuePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
