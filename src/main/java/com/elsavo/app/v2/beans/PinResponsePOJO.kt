/*
 * Wraps a nullable Boolean from the JSON key response. It parcels that value as ints so that null
 * survives the round trip.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PinResponsePOJO(
    @SerializedName("response") val response: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Two ints encode three states: 0 means null, 1 then 1 means true, and 1 then 0 means
            // false.
            parcel.writeInt(if (response) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PinResponsePOJO> {
            override fun createFromParcel(parcel: Parcel): PinResponsePOJO {
                // The first read is the presence flag. The second maps any nonzero int to true, so
                // 1,1 gives true and 1,0 gives false.
                return PinResponsePOJO(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PinResponsePOJO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
