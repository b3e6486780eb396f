/*
 * Parcelable config holding the optional placed order for HPWalletOrderDetailWidgetView, with its
 * type name and view-type number.
 */
package com.elsavo.app.v2.widgets.hpwalletorderdetail

import com.elsavo.app.v2.beans.PaymentStatusPlacedOrder
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPWalletOrderDetailWidgetConfig(
    val placedOrder: PaymentStatusPlacedOrder? = null,
    val type: String = "hp_wallet_order_detail",
    val typeInt: Int = 47,
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * Only placedOrder is copied and passed in, so type and typeInt fall back to their defaults
     * before copyFrom runs.
     */
    override fun copy(): HPWidgetConfig =
        HPWalletOrderDetailWidgetConfig(placedOrder?.copy()).also {
            it.copyFrom(this)
        }
}
