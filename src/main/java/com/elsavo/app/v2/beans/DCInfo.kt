/*
 * Holds delivery charge information in three optional forms and parcels them by hand. Each nested
 * object gets an int presence flag before its inline body, while the plain charge string sits
 * between them with no flag because writeString already carries null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DCInfo(
    @SerializedName("DeliverySlab") val deliverySlab: DeliveryChargeInfo? = null,
    @SerializedName("DeliveryCharge") val deliveryCharge: String? = null,
    @SerializedName("DeliveryChargeV2") val deliveryChargeV2: DeliveryChargeV2? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (deliverySlab == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliverySlab.writeToParcel(parcel, flags)
        }
        parcel.writeString(deliveryCharge)
        if (deliveryChargeV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryChargeV2.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DCInfo> {
        override fun createFromParcel(parcel: Parcel): DCInfo {
            // Constructor arguments are evaluated left to right, which keeps the reads in the same
            // order as the writes. The two flag tests, == 0 and != 0, both treat only 0 as absent.
            return DCInfo(
                if (parcel.readInt() == 0) null else DeliveryChargeInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) DeliveryChargeV2.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<DCInfo?> {
            return arrayOfNulls(size)
        }
    }
}
