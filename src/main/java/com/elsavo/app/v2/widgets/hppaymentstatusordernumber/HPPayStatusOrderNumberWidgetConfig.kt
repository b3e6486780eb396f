/*
 * Parcelable configuration for a widget that shows one order number; its type name and view type
 * come from the constructor, defaulting to TYPE and 48.
 */
package com.elsavo.app.v2.widgets.hppaymentstatusordernumber

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPPayStatusOrderNumberWidgetConfig(
    val orderNo : String? = null,
    val type: String = TYPE,
    val typeInt: Int = 48
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    companion object {
        const val TYPE = "hp_wallet_order_number"
    }


    override fun copy(): HPWidgetConfig {
        return HPPayStatusOrderNumberWidgetConfig(orderNo = orderNo).also { it.copyFrom(this) }
    }


}
