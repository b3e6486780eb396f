/*
 * Carries a pay-later entry: a heading, the limit read from AvailableCreditLimit, the payment
 * instrument id and type, a deactivation flag and a CTA. Parcel fields have no names, so the
 * constructor must read in exactly the order writeToParcel writes. The nullable Double and Boolean
 * each get a 0 or 1 presence int first. The strings and the CTA rely on Parcel's own null
 * handling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class ZPL(
    @SerializedName("Heading") var heading: String? = null,
    @SerializedName("AvailableCreditLimit") var availablePayLaterLimit: Double? = null,
    @SerializedName("PaymentInstrumentId") var paymentInstrumentId: String? = null,
    @SerializedName("PaymentInstrumentType") var paymentInstrumentType: String? = null,
    @SerializedName("IsDeactivated")var isDeactivated: Boolean? = null,
    @SerializedName("CTA")var cta: CTA? = null
):Parcelable {
    /**
     * The Boolean takes two ints. false is written as 1 then 0 and reads back as false, while null
     * writes only a single 0. The CTA is rebuilt with this class's class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readParcelable(ZPL::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        // Nullable values are preceded by 0 when null, 1 when present
        val limit = availablePayLaterLimit
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(limit)
        }
        parcel.writeString(paymentInstrumentId)
        parcel.writeString(paymentInstrumentType)
        // Copied into a local because Kotlin cannot smart-cast a mutable property to non-null.
        val deactivated = isDeactivated
        if (deactivated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (deactivated) 1 else 0)
        }
        // writeParcelable records the CTA's class before its contents, so readParcelable can
        // rebuild it, or return null when none was written.
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZPL> {
        override fun createFromParcel(parcel: Parcel): ZPL {
            return ZPL(parcel)
        }

        override fun newArray(size: Int): Array<ZPL?> {
            return arrayOfNulls(size)
        }
    }
}
