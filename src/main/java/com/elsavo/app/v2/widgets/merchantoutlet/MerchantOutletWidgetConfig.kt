/*
 * This holds one outlet's restaurantData plus the type name and view type the widget system reads.
 * It copies itself with a deep copy of restaurantData and is passed through a Parcel.
 * writeToParcel and CREATOR must keep the same field order. equals and hashCode use the same three
 * fields.
 */
package com.elsavo.app.v2.widgets.merchantoutlet

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.RestaurantData
import com.elsavo.app.v2.widgets.HPWidgetConfig

class MerchantOutletWidgetConfig(
    val restaurantData: RestaurantData? = null,
    val type: String = "hp_restaurant_merchant",
    val typeInt: Int = 59
) : HPWidgetConfig() {

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        // The copy takes default type and typeInt, and then copyFrom is applied with this instance
        // as the source.
        return MerchantOutletWidgetConfig(restaurantData?.copy()).also {
            it.copyFrom(this)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is a 0/1 presence flag, then restaurantData if the flag is 1, then type, then
     * typeInt. createFromParcel reads them back in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (restaurantData == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            restaurantData.writeToParcel(out, flags)
        }
        out.writeString(type)
        out.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<MerchantOutletWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): MerchantOutletWidgetConfig {
            return MerchantOutletWidgetConfig(
                if (parcel.readInt() == 0) {
                    null
                }
                else {
                    RestaurantData.createFromParcel(parcel)
                },
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MerchantOutletWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantOutletWidgetConfig) return false
        if (restaurantData != other.restaurantData) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    /**
     * This uses the same fields as equals. For example, null restaurantData starts at 0, giving
     * 31*type.hashCode(), then times 31 plus typeInt.
     */
    override fun hashCode(): Int {
        var result = restaurantData?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "MerchantOutletWidgetConfig(" +
            "restaurantData=$restaurantData, " +
            "type=$type, " +
            "typeInt=$typeInt)"
    }
}
