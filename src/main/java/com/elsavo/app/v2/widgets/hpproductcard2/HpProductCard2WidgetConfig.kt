/*
 * Holds the product data, an optional width, the type name and the view type of a product card. It
 * can be copied and written to a Parcel. copy deep-clones the product data through a Gson JSON
 * round trip. The Parcel format writes a 0 or 1 flag before each nullable field, then the type
 * string and typeInt. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.elsavo.app.v2.widgets.hpproductcard2

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.HPWidgetProductCard2Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpProductCard2WidgetConfig(
    val productData: HPWidgetProductCard2Data? = null,
    val width: Int? = null,
    val type: String = "hp_product_card_2_widget",
    val typeInt: Int  = 177
) : HPWidgetConfig(), Parcelable {
    /**
     * The JSON round trip lets callers mutate the copy's product data, as the view does with
     * updatedQty, without touching this config. If serialization throws, the copy has null
     * productData. type and typeInt are not passed, so the copy uses their defaults.
     */
    override fun copy(): HPWidgetConfig {
        return HpProductCard2WidgetConfig(
            productData =  try {
                productData?.let{
                    GsonHolder.gson.fromJson(GsonHolder.gson.toJson(it), HPWidgetProductCard2Data::class.java)
                }
            } catch (e : Exception) {
                null
            },
            width = width
        ).apply {
            // Runs on the new object, with this config as the source.
            copyFrom(this@HpProductCard2WidgetConfig)
        }
    }

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * Reads each field as a flag followed by a value. For example, width 160 arrives as 1 then
     * 160, and a null width arrives as 0 alone.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if( it == 0) null
            else HPWidgetProductCard2Data.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if( it == 0) null
            else parcel.readInt()
        },
        parcel.readString()!!,
        parcel.readInt()
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must mirror the Parcel constructor above, or fields are read misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        productData.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        width.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    /**
     * Named CREATOR as a companion object, so Android's Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<HpProductCard2WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpProductCard2WidgetConfig {
            return HpProductCard2WidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HpProductCard2WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
