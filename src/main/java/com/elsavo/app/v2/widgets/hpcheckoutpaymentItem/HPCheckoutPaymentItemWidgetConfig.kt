/*
 * Holds the payment option for one checkout payment row, along with its type name and view type,
 * and makes it Parcelable. writeToParcel and CREATOR.createFromParcel must stay in step: a
 * presence flag, then the optional PaymentOption, the type string and the view-type int.
 */
package com.elsavo.app.v2.widgets.hpcheckoutpaymentItem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.PaymentOption
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCheckoutPaymentItemWidgetConfig(
    val paymentOption: PaymentOption? = null,
    val type: String = "HP_CHECKOUT_PAYMENT_ITEM",
    val typeInt: Int = 5) : HPWidgetConfig() {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A 0/1 flag records whether a PaymentOption follows, so the reader knows whether to parse
        // one.
        if (paymentOption == null) {
            writeInt(0)
        } else {
            writeInt(1)
            paymentOption.writeToParcel(this, flags)
        }
        writeString(type)
        writeInt(typeInt)
    }
    override fun getViewType(): Int {
        return typeInt
    }

    override fun getTypeName(): String {
        return type
    }

    override fun copy(): HPWidgetConfig {
        // Only paymentOption is passed, so type and typeInt start at their defaults before
        // copyFrom(this) runs on the new object.
        val duplicateHpCheckoutPaymentItemConfig  = HPCheckoutPaymentItemWidgetConfig(
            paymentOption = this.paymentOption?.copy()
        )
        duplicateHpCheckoutPaymentItemConfig.copyFrom(this)
        return duplicateHpCheckoutPaymentItemConfig
    }

    companion object CREATOR : Parcelable.Creator<HPCheckoutPaymentItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCheckoutPaymentItemWidgetConfig = with(parcel) {
            // Reads in the order writeToParcel wrote. type is non-nullable and always written, so
            // the !! holds for parcels produced by this class.
            HPCheckoutPaymentItemWidgetConfig(if (readInt() == 0){
                null
            } else {
                PaymentOption.CREATOR.createFromParcel(parcel)
            }, parcel.readString()!! , parcel.readInt())
        }

        override fun newArray(size: Int): Array<HPCheckoutPaymentItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
