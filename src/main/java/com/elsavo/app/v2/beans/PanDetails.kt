/*
 * Holds details that Gson parses: text, a verification flag, an icon, error text, a legal entity
 * name, a CTA and placeholder text. It parcels them in declaration order. The nullable Boolean is
 * stored as a marker int followed by 1 or 0. The CTA goes through the Parcel's own writeParcelable
 * and comes back through readParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class PanDetails(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("isVerified")
    val isVerified: Boolean? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("errorText")
    val errorText: String? = null,
    @SerializedName("legalEntityName")
    val legalEntityName: String? = null,
    @SerializedName("cta")
    val cta: CTA? = null,
    @SerializedName("placeHolderText")
    val placeHolderText: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PanDetails> {
            override fun createFromParcel(parcel: Parcel): PanDetails = PanDetails(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readParcelable(PanDetails::class.java.classLoader),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<PanDetails?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        if (isVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (isVerified) 1 else 0))
        }
        parcel.writeString(icon)
        parcel.writeString(errorText)
        parcel.writeString(legalEntityName)
        parcel.writeParcelable(cta, flags)
        parcel.writeString(placeHolderText)
    }
}
