/*
 * Wraps drawer data found under the response key. The response has no default value, so callers
 * must pass it even when it is null. It parcels as a 1 or 0 marker followed by the nested fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DrawerDataPOJO(
    @SerializedName("response")
    val response: DrawerDataResponse?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }
            ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<DrawerDataPOJO> {
        override fun createFromParcel(parcel: Parcel): DrawerDataPOJO {
            // Reading consumes the marker before delegating, which matches the write order.
            return DrawerDataPOJO(
               response =  if (parcel.readInt() == 0) null else DrawerDataResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DrawerDataPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
