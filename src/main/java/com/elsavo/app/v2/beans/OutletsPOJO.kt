/*
 * Wraps an optional OutletsResponse under the JSON key "response". It parcels the response by
 * handing off to that response's own writeToParcel and CREATOR, so the nested bytes keep the
 * response's own order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OutletsPOJO(@SerializedName("response")
                val response: OutletsResponse?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = this.response
        // A leading 0 marks a missing response, 1 a present one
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

    companion object CREATOR : Parcelable.Creator<OutletsPOJO> {
        override fun createFromParcel(parcel: Parcel): OutletsPOJO {
            return OutletsPOJO(
                if (parcel.readInt() == 0) null else OutletsResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OutletsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
