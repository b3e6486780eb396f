/*
 * Wraps a single PopupResponse under the "response" key of a Gson payload. It parcels that
 * response as a 0/1 presence flag followed by the response's own fields, written inline rather
 * than through writeParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PopupPOJO(
    @SerializedName("response")
    val response: PopupResponse? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then the response itself
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PopupPOJO> {
        /**
         * The flag is read first. A value of 0 gives a null response, and any other value hands
         * the rest of the parcel straight to PopupResponse's CREATOR, matching the writer.
         */
        override fun createFromParcel(parcel: Parcel): PopupPOJO {
            return PopupPOJO(
                if (parcel.readInt() == 0) null else PopupResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PopupPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
