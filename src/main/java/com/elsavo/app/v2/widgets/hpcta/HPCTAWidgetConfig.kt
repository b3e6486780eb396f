/*
 * Describes one call-to-action widget item. It holds an optional CTA plus a type name and a
 * view-type number, which it reports to the widget framework through getTypeName and getViewType,
 * and it moves all three through a Parcel in one fixed order.
 */
package com.elsavo.app.v2.widgets.hpcta

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCTAWidgetConfig(
    val cta: CTA? = null,
    private val type: String = "HP_CTA_WIDGET",
    private val typeInt: Int = 103,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig {
        // Copies the CTA itself rather than sharing it, and leaves base-class state to copyFrom;
        // type and typeInt take their constructor defaults in the copy.
        val config = HPCTAWidgetConfig(cta = this.cta?.copy())
        config.copyFrom(this)
        return config
    }

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    companion object CREATOR : Parcelable.Creator<HPCTAWidgetConfig> {
        /**
         * Reads in the order writeToParcel writes: CTA, then type, then typeInt.
         */
        override fun createFromParcel(parcel: Parcel): HPCTAWidgetConfig {
            return HPCTAWidgetConfig(
                cta = parcel.readParcelable(HPCTAWidgetConfig::class.java.classLoader),
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPCTAWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cta, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }
}
