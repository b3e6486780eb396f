/*
 * Parcelable config for the order-success header widget. It carries the OrderDetails plus a
 * default type name and view type that the overrides return.
 */
package com.elsavo.app.v2.widgets.ordersuccessheader

import com.elsavo.app.v2.beans.OrderDetails
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPOrderSuccessHeaderWidgetConfig(
    val orderDetails: OrderDetails?,
    private val type: String = "hp_order_success_header_widget",
    private val typeInt: Int = 76
) : HPWidgetConfig() {

    companion object {}

    override fun getTypeName(): String = type

    override fun copy(): HPWidgetConfig {
        // orderDetails is copied, copyFrom carries over the base state, and type and typeInt take
        // their defaults.
        val config = HPOrderSuccessHeaderWidgetConfig(orderDetails?.copy())
        config.copyFrom(this)
        return config
    }

    override fun getViewType(): Int = typeInt

    /**
     * Holds display strings built by OrderSuccessHeaderView.bind; it is not a constructor
     * property, so it is not parcelled.
     */
    data class HeaderInfo(
        val title: String?,
        val subtitle: String?,
        val shareText: String?,
        val shareTextColor: String?,
        val shareIconURL: String?,
        val deliveryAddressStr: String?,
        val deliveryInfoStr: String?
    )

}
