/*
 * Holds two CTA values for a bottom container, an info text and a call to action, that Gson fills
 * from JSON, and copies them through an Android Parcel. Both are written with writeParcelable and
 * read back in the same order, infoText first.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class HPWidgetTextImageBottomContainerData(
    @SerializedName("InfoText")
    val infoText: CTA? = null,
    @SerializedName("CTA")
    val cta: CTA? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(infoText, flags)
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageBottomContainerData> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageBottomContainerData {
            return HPWidgetTextImageBottomContainerData(
                parcel.readParcelable(HPWidgetTextImageBottomContainerData::class.java.classLoader),
                parcel.readParcelable(HPWidgetTextImageBottomContainerData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<HPWidgetTextImageBottomContainerData?> {
            return arrayOfNulls(size)
        }
    }
}
