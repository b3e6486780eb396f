/*
 * Carries a heading, a subheading, an icon path and an optional CTA, and parcels them as three
 * strings followed by the CTA.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class OrderCancelInfo(
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("SubHeading")
    val subHeading: String? = null,
    @SerializedName("IconPath")
    val iconPath: String? = null,
    @SerializedName("CTA")
    val cta: CTA? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(iconPath)
        // writeParcelable stores the CTA's class name along with its data and writes a null marker
        // when cta is null, so no separate presence int is needed here.
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCancelInfo> {
        override fun createFromParcel(parcel: Parcel): OrderCancelInfo {
            return OrderCancelInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(OrderCancelInfo::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<OrderCancelInfo?> {
            return arrayOfNulls(size)
        }
    }
}
