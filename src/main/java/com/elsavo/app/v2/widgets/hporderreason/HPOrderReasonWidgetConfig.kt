/*
 * Parcelable config for a single reason chip, holding the reason meta and a mutable selected flag
 * read by the chip view.
 */
package com.elsavo.app.v2.widgets.hporderreason

import com.elsavo.app.v2.beans.RatingReasonsMeta
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPOrderReasonWidgetConfig(
    val orderReason: RatingReasonsMeta? = null,
    var isSelected: Boolean = false,
    val type: String = "hp_order_reason_widget",
    val typeInt: Int = 33
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * copy clones the meta through its own copy and keeps isSelected before copyFrom.
     */
    override fun copy(): HPWidgetConfig =
        HPOrderReasonWidgetConfig(orderReason = orderReason?.copy(), isSelected = isSelected).apply { copyFrom(this@HPOrderReasonWidgetConfig) }
}
