/*
 * Wraps one optional ConfigResponse, read by Gson from the JSON key response, so that it can
 * travel through a Parcel. writeToParcel writes an int flag and then the nested response if there
 * is one. The Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConfigPOJO(
    @SerializedName("response")
    val response: ConfigResponse?
) : Parcelable {
    // A presence flag of 0 means the response is null.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ConfigResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null response writes only the 0 flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (response == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            response.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConfigPOJO> {
        override fun createFromParcel(parcel: Parcel): ConfigPOJO {
            return ConfigPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ConfigPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
