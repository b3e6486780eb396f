/*
 * Holds a bill text and an optional CTA, parcelled as the string followed by the CTA.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class NextBillInfo(
    @field:SerializedName("Text")
    val text: String? = null,

    @field:SerializedName("CTA")
    val cta: CTA? = null): Parcelable {


    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable<CTA>(NextBillInfo::class.java.classLoader)

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NextBillInfo> {
        override fun createFromParcel(parcel: Parcel): NextBillInfo {
            return NextBillInfo(parcel)
        }

        override fun newArray(size: Int): Array<NextBillInfo?> {
            return arrayOfNulls(size)
        }
    }
}
