/*
 * Holds arrival text, an optional time tag and an optional CTA parsed from JSON, and flattens them
 * into a Parcel to pass between Android components. createFromParcel must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class DeliveryData (
        @SerializedName("ArrivalTimeStr") val arrivalTimeStr: String? = null,
        @SerializedName("ArrivalDescriptionStr") val arrivalDescriptionStr: String? = null,
        @SerializedName("DeliveryTimeTag") val tag: Tag? = null,
        @SerializedName("CTA") val cta: CTA? = null

): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arrivalTimeStr)
        parcel.writeString(arrivalDescriptionStr)
        // Tag is written inline after a 0/1 presence int instead of through writeParcelable, so
        // the reader checks that int before it calls Tag.createFromParcel.
        if (tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tag.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(cta, flags)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryData> {
        override fun createFromParcel(parcel: Parcel): DeliveryData {
            return DeliveryData(
                     parcel.readString(),
                     parcel.readString(),
                    if (parcel.readInt() != 0) {
                        Tag.createFromParcel(parcel)
                    } else {
                        null
                    },
                    parcel.readParcelable(DeliveryData::class.java.classLoader)
                )
            }

        override fun newArray(size: Int): Array<DeliveryData?> {
            return arrayOfNulls(size)
        }
    }
}
