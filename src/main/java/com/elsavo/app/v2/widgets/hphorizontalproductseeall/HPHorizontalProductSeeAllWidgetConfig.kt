/*
 * Parcelable config for the see-all tile. It holds an optional CTA plus the type name and view
 * type, which it reports to the widget framework through getTypeName and getViewType.
 */
package com.elsavo.app.v2.widgets.hphorizontalproductseeall

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPHorizontalProductSeeAllWidgetConfig(
    val cta: CTA? = null,
    val type: String = "HP_HORIZONTAL_PRODUCT_SEE_ALL_WIDGET",
    val typeInt: Int = 101,
) : HPWidgetConfig(), Parcelable {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * Only cta is passed, so the copy gets the default type and typeInt; copyFrom then carries
     * over the fields of the HPWidgetConfig base.
     */
    override fun copy(): HPWidgetConfig {
        val newData = HPHorizontalProductSeeAllWidgetConfig(
            cta = cta?.copy()
        )
        newData.copyFrom(this)
        return newData
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in the order cta, type, typeInt, and createFromParcel reads them back
        // in that same order, so both must change together.
        parcel.writeParcelable(cta, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPHorizontalProductSeeAllWidgetConfig> =
            object : Parcelable.Creator<HPHorizontalProductSeeAllWidgetConfig> {
                override fun createFromParcel(parcel: Parcel): HPHorizontalProductSeeAllWidgetConfig {
                    // readString()!! relies on type always being written as a non-null string,
                    // which writeToParcel does.
                    return HPHorizontalProductSeeAllWidgetConfig(
                        parcel.readParcelable(
                            HPHorizontalProductSeeAllWidgetConfig::class.java.classLoader
                        ), parcel.readString()!!, parcel.readInt()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<HPHorizontalProductSeeAllWidgetConfig>(size)
            }
    }
}
