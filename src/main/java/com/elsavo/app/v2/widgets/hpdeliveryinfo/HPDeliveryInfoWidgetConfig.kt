/*
 * Carries the data for a delivery-info widget: an optional DeliveryInfoPOJO plus the type name and
 * view-type number that getTypeName and getViewType report. writeToParcel and createFromParcel
 * must agree on one layout: a 0/1 presence flag, then the POJO's own fields when the flag is 1,
 * then type, then typeInt.
 */
package com.elsavo.app.v2.widgets.hpdeliveryinfo

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.DeliveryInfoPOJO
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPDeliveryInfoWidgetConfig(
    val deliveryInfoPOJO: DeliveryInfoPOJO?,
    private val type: String = "hp_delivery_info_widget",
    private val typeInt: Int = 168
) : HPWidgetConfig() {

    /** [deliveryInfoPOJO], under the name the cart's nudge dismiss reads it by. */
    val pojo: DeliveryInfoPOJO?
        get() = deliveryInfoPOJO

    override fun copy(): HPWidgetConfig {
        // Copies the POJO, so changes to the copy don't reach this instance; type and typeInt
        // revert to their constructor defaults.
        val config = HPDeliveryInfoWidgetConfig(deliveryInfoPOJO = deliveryInfoPOJO?.copy())
        config.copyFrom(this)
        return config
    }

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            deliveryInfoPOJO?.run {
                // A 1 tells createFromParcel that the POJO's fields follow in the parcel.
                writeInt(1)
                writeToParcel(parcel, flags)
            } ?: writeInt(0)
            writeString(type)
            writeInt(typeInt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPDeliveryInfoWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPDeliveryInfoWidgetConfig {
            // A 0 flag means no POJO was written, so reading moves straight on to type.
            return HPDeliveryInfoWidgetConfig(
                deliveryInfoPOJO = if (parcel.readInt() == 0) null else DeliveryInfoPOJO.CREATOR.createFromParcel(parcel),
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPDeliveryInfoWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
