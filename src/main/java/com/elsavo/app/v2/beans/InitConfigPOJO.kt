/*
 * Wraps the Gson-parsed "response" object so it can travel through an Android Parcel. It writes an
 * int flag first and then, only when a response exists, that response's own fields inline. The
 * Parcel constructor reads them back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class InitConfigPOJO(
    @SerializedName("response")
    val response: InitConfigResponse? = null
) : Parcelable {
    /**
     * Any non-zero flag reads the nested response through InitConfigResponse.CREATOR, and 0 leaves
     * response null. The read order must mirror writeToParcel or the splash list is read from the
     * wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else InitConfigResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether a response follows
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline rather than with writeParcelable, so no class name goes into the
            // parcel and the reader must call the CREATOR directly.
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InitConfigPOJO> {
            override fun createFromParcel(parcel: Parcel): InitConfigPOJO {
                return InitConfigPOJO(parcel)
            }

            override fun newArray(size: Int): Array<InitConfigPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
