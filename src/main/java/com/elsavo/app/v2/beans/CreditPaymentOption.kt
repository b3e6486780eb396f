package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One amount the user can pay towards the credit due; an editable option lets the user type the
 * amount. Parcelled with a presence flag before each nullable number or flag.
 */
data class CreditPaymentOption(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("AmountText") val amountText: String? = null,
    @SerializedName("AmountValue") val amountValue: Double? = null,
    @SerializedName("IsEditable") val isEditable: Boolean? = null,
    @SerializedName("IsSelected") val isSelected: Boolean? = null,
    @SerializedName("Index") val index: Int? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(amountText)
        if (amountValue == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(amountValue)
        }
        if (isEditable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEditable) 1 else 0)
        }
        if (isSelected == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected) 1 else 0)
        }
        if (index == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditPaymentOption> {
        override fun createFromParcel(parcel: Parcel): CreditPaymentOption {
            return CreditPaymentOption(parcel)
        }

        override fun newArray(size: Int): Array<CreditPaymentOption?> {
            return arrayOfNulls(size)
        }
    }
}
