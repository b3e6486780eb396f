package com.elsavo.app.v2.widgets.hppaymentstatusordernumber

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPPayStatusOrderNumberWidgetConfig(
    val orderNo : String? = null,
    override val type: String = TYPE,
    override val typeInt: Int = 48
) : HPWidgetConfig() {

    companion object {
        const val TYPE = "hp_wallet_order_number"
    }


    override fun copy(): HPWidgetConfig {
        // The copy keeps orderNo and rebuilds type and typeInt from the defaults, then applyFrom
        // copies the base-class state over from this instance.
        return HPPayStatusOrderNumberWidgetConfig(orderNo = orderNo).also { it.applyFrom(this) }
    }


}
