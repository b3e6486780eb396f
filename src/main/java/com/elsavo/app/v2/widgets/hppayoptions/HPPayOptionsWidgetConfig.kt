/*
 * Holds the optional order amount for the pay-options widget, together with the type name and
 * view-type number that the widget framework reads through getTypeName and getViewType. Parceling
 * is written by hand. writeToParcel emits a presence flag, then the amount when present, then the
 * type string and the type number, and CREATOR reads them back in that same order. copy builds a
 * new config from the amount, then pulls in base-class state through copyFrom.
 */
package com.elsavo.app.v2.widgets.hppayoptions

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPPayOptionsWidgetConfig(
    val orderAmount: Double? = null,
    private val type: String = "HP_PAY_OPTIONS_WIDGET",
    private val typeInt: Int = 97
) : HPWidgetConfig() {
    override fun copy(): HPWidgetConfig {

        return HPPayOptionsWidgetConfig(this.orderAmount).apply {
            copyFrom(this@HPPayOptionsWidgetConfig)
        }
    }

    override fun getTypeName(): String {
        return this.type
    }

    override fun getViewType(): Int {
        return this.typeInt
    }

    /**
     * Three display strings that bind builds and pushes into the layout's text views.
     */
    data class PayOptionLabels(
        val cashText: String,
        val orText: String,
        val onlineText: String
    ) {
        override fun toString(): String {
            return "DeliveredPODInfo(cashText=$cashText, orText=$orText, onlineText=$onlineText)"
        }
    }

    companion object CREATOR : Parcelable.Creator<HPPayOptionsWidgetConfig> {
        /**
         * Reads must follow writeToParcel field for field. A flag of 0 gives a null amount and
         * reads no double.
         */
        override fun createFromParcel(parcel: Parcel): HPPayOptionsWidgetConfig {
            return HPPayOptionsWidgetConfig(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<HPPayOptionsWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading flag marks whether the amount is present
        if (orderAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(orderAmount)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }
}
