/*
 * Configuration for the refund widget, carrying optional RefundData plus a type name and view type
 * that default to a fixed string and 31; copy passes refundData?.copy() into a new instance, then
 * calls copyFrom(this).
 */
package com.elsavo.app.v2.widgets.hpordereditemrefund

import com.elsavo.app.v2.beans.RefundData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPOrderedItemRefundWidgetConfig (
    val refundData: RefundData?,
    val type : String = "hp_ordered_item_refund_widget",
    val typeInt : Int = 31
) : HPWidgetConfig() {
    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        return HPOrderedItemRefundWidgetConfig(
            refundData = refundData?.copy(),
        ).also { it.copyFrom(this) }
    }
}
