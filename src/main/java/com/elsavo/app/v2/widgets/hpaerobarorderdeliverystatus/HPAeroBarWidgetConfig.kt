/*
 * Holds the AeroBar for the aero bar widget, with its type name and view-type number, and carries
 * it through a Parcel. writeToParcel and CREATOR must write and read the fields in the same order:
 * presence flag, AeroBar, type, typeInt.
 */
package com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.AeroBar
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPAeroBarWidgetConfig @JvmOverloads constructor(
    val aeroBar: AeroBar? = null,
    val type: String = "hp_aero_bar_widget",
    val typeInt: Int = 68
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig {
        // Only aeroBar is passed, so type and typeInt start at their defaults before copyFrom runs
        // on the result.
        val res = HPAeroBarWidgetConfig(aeroBar = aeroBar?.copy())
        res.copyFrom(this)
        return res
    }

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (aeroBar == null) {
            // 0 marks a null AeroBar and 1 a present one; createFromParcel reads this flag first.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            aeroBar.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPAeroBarWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPAeroBarWidgetConfig {
            // readString()!! relies on writeToParcel always writing a non-null type.
            return HPAeroBarWidgetConfig(
                if (parcel.readInt() == 0) null else AeroBar.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPAeroBarWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
