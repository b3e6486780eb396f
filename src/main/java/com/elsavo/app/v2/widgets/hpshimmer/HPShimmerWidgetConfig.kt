/*
 * Describes a shimmer placeholder widget by a type name and a view-type number, which getTypeName
 * and getViewType return. Only those two values go into a parcel, and Creator reads them back in
 * the same order. The enabled flag behind isPlaceholder is not written here.
 */
package com.elsavo.app.v2.widgets.hpshimmer

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPShimmerWidgetConfig(
    val type: String = "hp_shimmer_widget",
    val typeInt: Int = 37,
): HPWidgetConfig() {

    /** Whether this shimmer stands in for content still loading ([enabled], as the v3 cart sets it). */
    var isPlaceholder: Boolean
        get() = enabled
        set(value) {
            // Writes straight through to the base enabled flag, so isPlaceholder and enabled are
            // one piece of state.
            enabled = value
        }

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun copy(): HPWidgetConfig {
        return HPShimmerWidgetConfig().apply {
            this.copyFrom(this@HPShimmerWidgetConfig)
        }
    }

    class Creator : Parcelable.Creator<HPShimmerWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPShimmerWidgetConfig {
            return HPShimmerWidgetConfig(
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPShimmerWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPShimmerWidgetConfig> = Creator()
    }
}
