/*
 * Holds the data for the regular buys header widget: the text, two optional colour ints and the
 * type name and view type number. It supports copying, same-item checks and Parcel round trips,
 * and the read order must match the write order exactly.
 */
package com.elsavo.app.v2.widgets.hpregularbuysheader

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPRegularBuysHeaderWidgetConfig(
    val header: String? = null,

    val headerColor: Int? = null,

    val bgColor: Int? = null,

    val type: String = "HP_REGULAR_BUYS_HEADER_WIDGET",

    val typeInt: Int = 109,
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * Only header and the two colours are passed, so type and typeInt return to their defaults;
     * copyFrom(this) is then called on the new instance.
     */
    override fun copy(): HPWidgetConfig {
        return HPRegularBuysHeaderWidgetConfig(
            header = JsonUtils.copyString(header),
            headerColor = headerColor,
            bgColor = bgColor,
        ).also { it.copyFrom(this) }
    }

    override fun describeContents() = 0

    /**
     * Only header is compared, so a change in either colour alone still counts as the same item.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return (newItem as? HPRegularBuysHeaderWidgetConfig)?.header == header
    }

    /**
     * Each nullable colour is written as a flag and then, if present, its value: a null
     * headerColor writes just 0, and a headerColor of 5 writes 1 and then 5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        if (headerColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(headerColor)
        }
        if (bgColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bgColor)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPRegularBuysHeaderWidgetConfig> {
        /**
         * The reads follow the write order; a flag of 0 means no colour int follows. A null type
         * string makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): HPRegularBuysHeaderWidgetConfig {
            return HPRegularBuysHeaderWidgetConfig(
                header = parcel.readString(),
                headerColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                bgColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                type = parcel.readString()!!,
                typeInt = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<HPRegularBuysHeaderWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
