/*
 * Wraps a Gson-parsed DishResponse for passing through a Parcel, writing a 0/1 presence flag and
 * then the response inline.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DishPOJO(
    @SerializedName("response")
    val response: DishResponse? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the nested value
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

    companion object CREATOR : Parcelable.Creator<DishPOJO> {
        override fun createFromParcel(parcel: Parcel): DishPOJO {
            // Reading the flag first keeps the parcel position aligned, and with a 0 no
            // DishResponse data is consumed and the wrapper holds null.
            return DishPOJO(
                if (parcel.readInt() == 0) null else DishResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DishPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
