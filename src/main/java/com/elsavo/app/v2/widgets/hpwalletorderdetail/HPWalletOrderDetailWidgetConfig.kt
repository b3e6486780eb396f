package com.elsavo.app.v2.widgets.hpwalletorderdetail

import com.elsavo.app.v2.beans.PaymentStatusPlacedOrder
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPWalletOrderDetailWidgetConfig(
    val order: PaymentStatusPlacedOrder? = null,
    override val type: String = "hp_wallet_order_detail",
    override val typeInt: Int = 47,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig =
        HPWalletOrderDetailWidgetConfig(order?.copy()).also {
            it.copyFrom(this)
        }
}
