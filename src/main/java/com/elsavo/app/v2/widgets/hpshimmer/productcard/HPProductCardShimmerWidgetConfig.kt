/*
 * Describes the product-card shimmer placeholder widget by a type name and a view-type number,
 * which getTypeName and getViewType return. writeToParcel stores just those two values, string
 * first, and Creator reads them in that order. copy starts from the constructor defaults and then
 * calls copyFrom with this object.
 */
package com.elsavo.app.v2.widgets.hpshimmer.productcard

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPProductCardShimmerWidgetConfig(
    val type: String = "hp_product_card_shimmer_widget",
    val typeInt: Int = 183,
): HPWidgetConfig() {
    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun copy(): HPWidgetConfig {
        return HPProductCardShimmerWidgetConfig().apply {
            this.copyFrom(this@HPProductCardShimmerWidgetConfig)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    class Creator : Parcelable.Creator<HPProductCardShimmerWidgetConfig> {
        /**
         * readString()!! throws if the parcel holds a null where type was written.
         */
        override fun createFromParcel(parcel: Parcel): HPProductCardShimmerWidgetConfig {
            return HPProductCardShimmerWidgetConfig(
                type = parcel.readString()!!,
                typeInt = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<HPProductCardShimmerWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPProductCardShimmerWidgetConfig> = Creator()
    }
}
