/*
 * Holds one checkbox item parsed by Gson from JSON keys such as "Checked" and "IsBlocking", and
 * moves it between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, and the CREATOR companion hands each parcel to that
 * constructor. Nullable values other than the strings and the CTA are preceded by an int flag, 0
 * for null and 1 for present, so the reader knows whether a value follows.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class TncCheckBox(
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("Checked")
    var checked: Boolean? = null,
    @SerializedName("Key")
    val key: String? = null,
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("IsBlocking")
    val isBlocking: Boolean? = null,
    @SerializedName("CheckTrackingParams")
    val checkTrackingParams: GenericVideoTrackingParams? = null,
    @SerializedName("UncheckTrackingParams")
    val uncheckTrackingParams: GenericVideoTrackingParams? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TncCheckBox::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else GenericVideoTrackingParams.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else GenericVideoTrackingParams.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cta, flags)
        checked.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(key)
        parcel.writeString(text)
        isBlocking.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        checkTrackingParams.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        uncheckTrackingParams.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TncCheckBox> {
        override fun createFromParcel(parcel: Parcel): TncCheckBox {
            return TncCheckBox(parcel)
        }

        override fun newArray(size: Int): Array<TncCheckBox?> {
            return arrayOfNulls(size)
        }
    }
}
