/*
 * Carries the order details for the order-success help widget and moves them between components by
 * copy and by parcel. The parcel holds a presence int for orderDetails (0 when absent, 1 when
 * present), then the details, then the type string, then the view type int. createFromParcel must
 * read these in that same order. equals and hashCode cover the same three fields, so equal configs
 * hash alike. HelpWidgetView reads orderDetails from this config to fill HelpInfo.
 */
package com.elsavo.app.v2.widgets.ordersuccesshelp

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.OrderDetails
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPOrderSuccessHelpWidgetConfig(
    val orderDetails: OrderDetails?,
    val type: String = "hp_order_success_help_widget",
    val typeInt: Int = 78
) : HPWidgetConfig() {
    override fun copy(): HPWidgetConfig {
        // Only orderDetails is passed, so type and typeInt take their constructor defaults in the
        // copy; copyFrom is then called on the new instance with the original as argument.
        return HPOrderSuccessHelpWidgetConfig(
            orderDetails = orderDetails?.clone()
        ).apply {
            copyFrom(this@HPOrderSuccessHelpWidgetConfig)
        }
    }

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPOrderSuccessHelpWidgetConfig) return false
        if (orderDetails != other.orderDetails) return false
        if (type != other.type) return false
        return typeInt == other.typeInt
    }

    override fun hashCode(): Int {
        var result = orderDetails?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        return 31 * result + typeInt
    }

    override fun toString(): String {
        return "HPOrderSuccessHelpWidgetConfig(orderDetails=$orderDetails, type=$type, typeInt=$typeInt)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag for the nullable order details
        if (orderDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // orderDetails smart-casts to non-null because it is a val checked just above; what it
            // writes must match what OrderDetails.CREATOR reads back in createFromParcel.
            orderDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPOrderSuccessHelpWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPOrderSuccessHelpWidgetConfig {
            return HPOrderSuccessHelpWidgetConfig(
                if (parcel.readInt() == 0) null else OrderDetails.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPOrderSuccessHelpWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }


    data class HelpInfo(
        val title: String?,
        val phoneNo: String?,
        val email: String?
    )

}
