/*
 * Holds the arrival and OTP header fields that Gson reads from JSON, and parcels them as three
 * strings followed by two CTA parcelables. CREATOR must read the fields in exactly the order
 * writeToParcel writes them, or every later field is read from the wrong position.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class DeliveryStatusHeader(
    @SerializedName("ArrivalTimeStr") val arrivalTimeStr: String? = null,
    @SerializedName("ArrivalIcon") val arrivalTimeIcon: String? = null,
    @SerializedName("OtpStr") val otpStr: String? = null,
    @SerializedName("Tag") val tag: CTA? = null,
    @SerializedName("Info") val info: CTA? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<DeliveryStatusHeader> {
        override fun createFromParcel(parcel: Parcel): DeliveryStatusHeader {
            return DeliveryStatusHeader(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(DeliveryStatusHeader::class.java.classLoader),
                parcel.readParcelable(DeliveryStatusHeader::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<DeliveryStatusHeader?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arrivalTimeStr)
        parcel.writeString(arrivalTimeIcon)
        parcel.writeString(otpStr)
        // writeParcelable stores the class name along with each value, so a null CTA round-trips
        // through readParcelable without a separate presence flag. The reader uses this class's
        // class loader to find the CTA class.
        parcel.writeParcelable(tag, flags)
        parcel.writeParcelable(info, flags)
    }
}
