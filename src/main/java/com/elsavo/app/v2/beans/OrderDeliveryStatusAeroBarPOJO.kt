/*
 * Wraps a nullable aero-bar response so it can pass through a Parcel, with a 0/1 presence int
 * ahead of the nested data. Unlike the onboarding wrapper, response has no default, so callers
 * must pass it even when it is null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderDeliveryStatusAeroBarPOJO(
    @SerializedName("response")
    val response: OrderDeliveryStatusAeroBarResponse?
) : Parcelable {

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

    companion object CREATOR : Parcelable.Creator<OrderDeliveryStatusAeroBarPOJO> {
        /**
         * A zero flag yields null without reading further. Otherwise the nested creator reads the
         * data that response.writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): OrderDeliveryStatusAeroBarPOJO {
            return OrderDeliveryStatusAeroBarPOJO(
                if (parcel.readInt() == 0) null else OrderDeliveryStatusAeroBarResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderDeliveryStatusAeroBarPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
