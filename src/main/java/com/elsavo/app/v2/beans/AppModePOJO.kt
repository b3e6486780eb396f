/*
 * Wraps an optional AppModeResponse under the JSON key "response" so that Gson can fill it and
 * Android can pass it through a Parcel. Writing emits a 0/1 presence int and then hands off to the
 * nested response's own writer. The parcel constructor reads that int and the response in the same
 * order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppModePOJO(
    @SerializedName("response")
    val response: AppModeResponse? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else AppModeResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the nested response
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

    companion object CREATOR : Parcelable.Creator<AppModePOJO> {
        override fun createFromParcel(parcel: Parcel): AppModePOJO {
            return AppModePOJO(parcel)
        }

        override fun newArray(size: Int): Array<AppModePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
