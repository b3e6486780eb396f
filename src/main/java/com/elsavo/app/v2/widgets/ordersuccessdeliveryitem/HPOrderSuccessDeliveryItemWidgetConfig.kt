/*
 * Holds the data for one order-success delivery item as a parcelable config: the split order, the
 * type name and the view type number 77. A nested data class gathers the display fields for a
 * delivery card, such as its header, slot, product images, OTP, order id, payment status styling
 * and amount to pay.
 */
package com.elsavo.app.v2.widgets.ordersuccessdeliveryitem

import com.elsavo.app.v2.beans.SplitOrder
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPOrderSuccessDeliveryItemWidgetConfig(
    val splitOrder: SplitOrder?,
    val type: String = "hp_order_success_delivery_item_widget",
    val typeInt: Int = 77
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * Only a copy of splitOrder is passed on, so the new config takes the default type and typeInt
     * before copyFrom(this) runs on it.
     */
    override fun copy(): HPWidgetConfig {
        return HPOrderSuccessDeliveryItemWidgetConfig(
            splitOrder?.copy()
        ).also {
            it.copyFrom(this)
        }
    }

    companion object {}

    /**
     * Every field is nullable. The payment status colours are Int values, while the other display
     * values are strings.
     */
    data class DeliveryItemInfo(
        val headerIconURL: String?,
        val headerStr: String?,
        val deliverySlotStr: String?,
        val productImageList: List<String>?,
        val itemCountStr: String?,
        val otpStr: String?,
        val orderIdStr: String?,
        val paymentStatusText: String?,
        val paymentStatusTextColor: Int?,
        val paymentStatusBgColor: Int?,
        val paymentStatusStrokeColor: Int?,
        val toPayStr: String?,
        val disableClick: Boolean?
    )
}
