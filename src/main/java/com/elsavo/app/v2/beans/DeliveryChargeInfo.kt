/*
 * Holds a heading, a list of charge slabs and a delivery message as read by Gson and parcels them.
 * Each slab is handed to DeliveryChargeSlabInfo's own writeToParcel and CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryChargeInfo(@SerializedName("Heading") val heading: String? = null,
                              @SerializedName("Slabs") val slabInfoList: List<DeliveryChargeSlabInfo>? = null,
                              @SerializedName("DeliveryMessage") val deliveryMessage: String? = null) :
    Parcelable {
    // The slab list is stored as a presence flag (0 = null), then its size and items
    constructor(parcel: Parcel) : this(parcel.readString(), if (parcel.readInt() == 0) null else List(parcel.readInt()) { DeliveryChargeSlabInfo.CREATOR.createFromParcel(parcel) }, parcel.readString()) {
    }

    /**
     * Writes the heading, then the slab block, then the message. The constructor reads the slab
     * block between the two strings, so moving either string shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        if (slabInfoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes 1 and then 0, and it reads back as an empty list, not as null.
            parcel.writeInt(slabInfoList.size)
            for (slabInfo in slabInfoList) {
                slabInfo.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(deliveryMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryChargeInfo> {
        override fun createFromParcel(parcel: Parcel): DeliveryChargeInfo {
            return DeliveryChargeInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryChargeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
