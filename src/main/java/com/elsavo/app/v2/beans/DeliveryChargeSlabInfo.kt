/*
 * Holds one delivery charge slab read by Gson, with its slab text, its charge text and an optional
 * nested DeliveryChargeV2. It parcels them with a flag that guards the nested value.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryChargeSlabInfo(@SerializedName("Slab") val slab: String? =null,
                                  @SerializedName("DeliveryCharge") val deliveryCharge:String? =null,
                                  @SerializedName("DeliveryChargeV2") val deliveryChargeV2:DeliveryChargeV2? =null
):Parcelable{

    /**
     * A flag of 0 gives null and reads nothing more from the parcel. Otherwise DeliveryChargeV2's
     * CREATOR reads exactly what its writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DeliveryChargeV2.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The two strings go first because the constructor reads them before the flag.
        parcel.writeString(slab)
        parcel.writeString(deliveryCharge)
        // Presence flag (0 = null) before the nested value
        if (deliveryChargeV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryChargeV2.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeliveryChargeSlabInfo> {
        override fun createFromParcel(parcel: Parcel) = DeliveryChargeSlabInfo(parcel)

        override fun newArray(size: Int) = arrayOfNulls<DeliveryChargeSlabInfo>(size)
    }
}
