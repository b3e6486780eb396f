/*
 * Parcelable config for the placed-order header widget, carrying display strings, an optional call
 * to action and order details, plus its type name and view number. copy builds a new instance
 * field by field and then applies base-class state through copyFrom.
 */
package com.elsavo.app.v2.widgets.hpplacedorderheaderitem

import com.elsavo.network.GsonHolder
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.copyString
import com.elsavo.app.v2.beans.OrderInfo
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPPlacedOrderHeaderItemWidgetConfig(
    val statusIcon: String? = null,
    val titleStr: String? = null,
    val statusStr: String? = null,
    val subtitleStr: String? = null,
    val infoStr: String? = null,
    val subCTA: CTA? = null,
    val listHeading: String? = null,
    val orderInfo: OrderInfo? = null,
    val type: String = "hp_placed_order_header_item",
    val typeInt: Int = 30

) : HPWidgetConfig() {
    override fun copy() =
        HPPlacedOrderHeaderItemWidgetConfig(
            statusIcon = copyString(statusIcon),
            titleStr = titleStr?.takeIf { !it.isBlank() }?.let { String() + it },
            statusStr = statusStr?.takeIf { !it.isBlank() }?.let { String() + it },
            subtitleStr = subtitleStr?.takeIf { !it.isBlank() }?.let { String() + it },
            infoStr = copyString(infoStr),
            subCTA = subCTA?.copy(),
            listHeading = copyString(listHeading),
            // Deep copy through a JSON round trip; null when that fails
            orderInfo = orderInfo?.let {
                // A serialization failure of any kind is swallowed. It leaves only orderInfo null,
                // and the other fields still copy.
                try {
                    val gson = GsonHolder.gson
                    gson.fromJson(gson.toJson(it), OrderInfo::class.java)
                } catch (e: Exception) {
                    null
                }
            },
        ).apply {
            copyFrom(this@HPPlacedOrderHeaderItemWidgetConfig)
        }

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }
}
