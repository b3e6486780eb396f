package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The aero bars that show the delivery status of running orders. Parcelled as a presence flag, a
 * count and then the bars.
 */
data class OrderDeliveryStatusAeroBarResponse(
    @SerializedName("Aerobars")
    val aeroBarList: List<AeroBar>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (aeroBarList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aeroBarList.size)
            for (item in aeroBarList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDeliveryStatusAeroBarResponse> {
        override fun createFromParcel(parcel: Parcel): OrderDeliveryStatusAeroBarResponse {
            return OrderDeliveryStatusAeroBarResponse(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<AeroBar>(size).apply {
                        repeat(size) { add(AeroBar.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<OrderDeliveryStatusAeroBarResponse?> {
            return arrayOfNulls(size)
        }
    }
}
