/*
 * Holds the label, value, icon URL and optional separator flag for one NEFT detail row, plus its
 * type name and view-type number. It moves these into and out of a Parcel. The read order in
 * createFromParcel must match the write order exactly, because the Parcel holds no field names.
 */
package com.elsavo.app.v2.widgets.hpcreditneftdetail

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.utilities.safeCopy
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCreditNEFTDetailWidgetConfig(
    val label: String? = null,
    val value: String? = null,
    val iconUrl: String? = null,
    val showBottomSeparator: Boolean? = null,
    val type: String = "HP_CREDIT_NEFT_DETAIL",
    val typeInt: Int = 128
) : HPWidgetConfig() {
    override fun copy(): HPWidgetConfig {
        // The three strings pass through safeCopy and the flag is reused as is. type and typeInt
        // are not passed, so they take their defaults before copyFrom runs with this object as its
        // source.
        return HPCreditNEFTDetailWidgetConfig(
            label = label.safeCopy(),
            value = value.safeCopy(),
            iconUrl = iconUrl.safeCopy(),
            showBottomSeparator = showBottomSeparator
        ).apply { this.copyFrom(this@HPCreditNEFTDetailWidgetConfig) }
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

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, so the three nullable strings need no presence markers.
        out.writeString(label)
        out.writeString(value)
        out.writeString(iconUrl)
        // Presence marker first, then the flag itself
        if (showBottomSeparator == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showBottomSeparator) 1 else 0)
        }
        out.writeString(type)
        out.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPCreditNEFTDetailWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCreditNEFTDetailWidgetConfig {
            // Kotlin evaluates the arguments in the order written, which mirrors writeToParcel.
            // For example, showBottomSeparator false is written as 1 then 0; it reads back as
            // non-null, and 0 != 0 gives false.
            return HPCreditNEFTDetailWidgetConfig(
                label = parcel.readString(),
                value = parcel.readString(),
                iconUrl = parcel.readString(),
                showBottomSeparator = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPCreditNEFTDetailWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
