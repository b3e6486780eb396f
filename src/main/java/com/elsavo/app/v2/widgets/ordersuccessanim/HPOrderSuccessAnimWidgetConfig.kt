/*
 * Holds the data for the order-success animation widget as a parcelable config: the order status,
 * the type name and the view type number 75.
 */
package com.elsavo.app.v2.widgets.ordersuccessanim

import com.elsavo.app.v2.beans.OrderStatus
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPOrderSuccessAnimWidgetConfig(
    val orderStatus: OrderStatus?,
    val type: String = "hp_order_success_anim_widget",
    val typeInt: Int = 75
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * Only orderStatus is passed on, so the copy gets the default type and typeInt, and then
     * copyFrom(this) is applied to it.
     */
    override fun copy(): HPWidgetConfig {
        return HPOrderSuccessAnimWidgetConfig(
            orderStatus?.copy()
        ).also {
            it.copyFrom(this)
        }
    }

    companion object
}
