/*
 * Carries one payment option's display fields and checkbox state, mapped from JSON keys by Gson
 * annotations and passed between Android components as a Parcelable. The secondary constructor and
 * writeToParcel must handle the fields in exactly the same order and encoding, because the parcel
 * holds no field names. Checkbox selection and the nudge are the only mutable state, changed
 * through setSelected and clearNudge before the object is parcelled again.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class PaymentOption(
    @SerializedName("AmountString") val amountString: String? = "",
    @SerializedName("CTA") val cta: CTA? = null,
    @SerializedName("Heading") val heading: String? = "",
    @SerializedName("IsCheckboxEnabled") val isCheckboxEnabled: Boolean? = false,
    @SerializedName("IsCheckboxSelected") var isCheckboxSelected: Boolean? = false,
    @SerializedName("IsDisabled") val isDisabled: Boolean? = false,
    @SerializedName("Message") val message: String? = "",
    @SerializedName("PaymentOptionType") val paymentOptionType: String? = "",
    @SerializedName("Nudge") var nudge: Nudge? = null
) : Parcelable {

    /** Ticks or unticks the option's checkbox ([isCheckboxSelected]). */
    fun setSelected(selected: Boolean) {
        isCheckboxSelected = selected
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(PaymentOption::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Nudge.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amountString)
        // The CTA is written with its class name by writeParcelable, so the constructor reads it
        // back with readParcelable and this class's class loader.
        parcel.writeParcelable(cta, flags)
        parcel.writeString(heading)
        // Each nullable Boolean takes one int when null and two when present. For example, true
        // writes 1 then 1, false writes 1 then 0, and null writes only 0. The constructor's paired
        // readInt calls undo this.
        isCheckboxEnabled.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isCheckboxSelected.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isDisabled.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(message)
        parcel.writeString(paymentOptionType)
        // The nudge is written inline by its own writeToParcel after a presence flag, not through
        // writeParcelable, so the constructor must read it with Nudge.CREATOR directly.
        nudge.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Drops the nudge, so a later writeToParcel writes only the 0 flag for it.
     */
    fun clearNudge(){
        this.nudge = null
    }

    companion object CREATOR : Parcelable.Creator<PaymentOption> {
        override fun createFromParcel(parcel: Parcel): PaymentOption {
            return PaymentOption(parcel)
        }

        override fun newArray(size: Int): Array<PaymentOption?> {
            return arrayOfNulls(size)
        }
    }
}
