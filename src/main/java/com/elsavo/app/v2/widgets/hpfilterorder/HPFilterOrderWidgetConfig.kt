/*
 * Parcelable config for one sort-order option: an optional order type and a mutable selected flag,
 * reported to the widget framework with its type name and view type 15.
 */
package com.elsavo.app.v2.widgets.hpfilterorder

import com.elsavo.app.v2.beans.OrderType
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPFilterOrderWidgetConfig(
    val keyValue: OrderType? = null,
    var isSelected: Boolean = false,
    val type: String = "hp_filter_order_widget",
    val typeInt: Int = 15
) : HPWidgetConfig() {

    companion object {}

    /**
     * keyValue is duplicated through its own copy() rather than shared with the new config.
     */
    override fun copy(): HPWidgetConfig {
        // type and typeInt fall back to their defaults
        val config: HPWidgetConfig = HPFilterOrderWidgetConfig(keyValue?.copy(), isSelected)
        config.copyFrom(this)
        return config
    }

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }
}
