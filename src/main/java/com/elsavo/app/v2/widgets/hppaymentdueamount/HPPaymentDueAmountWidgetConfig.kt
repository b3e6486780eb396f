/*
 * Holds the header, icon, order ID and description for the payment-due-amount widget, plus the
 * type name and view type integer returned by getTypeName and getViewType. writeToParcel and
 * CREATOR.createFromParcel must handle the same six values in the same order.
 */
package com.elsavo.app.v2.widgets.hppaymentdueamount

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.utilities.clean
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPPaymentDueAmountWidgetConfig(
    val dueAmountHeader: String? = null,
    val dueAmountIcon: Int? = null,
    val orderIDStr: String? = null,
    val dueAmountDescription: String? = null,
    val type: String = "HP_PAYMENT_DUE_AMOUNT_WIDGET",
    val typeInt: Int = 95
) : HPWidgetConfig() {
    /**
     * Only the four content fields are passed, so the new instance takes the default type and
     * typeInt. The strings go through clean, the icon is reused as is, and copyFrom(this) runs
     * after construction.
     */
    override fun copy(): HPWidgetConfig {
        return HPPaymentDueAmountWidgetConfig(
            dueAmountHeader.clean(),
            dueAmountIcon,
            orderIDStr.clean(),
            dueAmountDescription.clean()
        ).also { config ->
            config.copyFrom(this)
        }
    }

    override fun getTypeName() = type

    override fun getViewType() = typeInt

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dueAmountHeader)
        // 0 marks a missing icon; otherwise 1 is followed by the icon value
        if (dueAmountIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dueAmountIcon)
        }
        parcel.writeString(orderIDStr)
        parcel.writeString(dueAmountDescription)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPPaymentDueAmountWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPPaymentDueAmountWidgetConfig {
            // Reads in write order. An icon marker of 0 yields null; otherwise the next int is the
            // icon, so 1 then 7 gives 7. The non-null type is always written, so the !! holds for
            // parcels from writeToParcel.
            return HPPaymentDueAmountWidgetConfig(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPPaymentDueAmountWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
