/*
 * Parcelable config for one checkout delivery row, holding a delivery package and a last-item
 * flag, and reporting view type 74 and its type name from overridable defaults.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem

import com.elsavo.app.v2.beans.DeliveryPackage
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPCheckoutDeliveryItemWidgetConfig(
    val deliveryPackage : DeliveryPackage? = null,
    val isLastItemOfList : Boolean? = null,
    val type : String = "hp_checkout_delivery_item_widget",
    val typeInt: Int = 74
) : HPWidgetConfig() {
    override fun copy(): HPWidgetConfig {
        // Only the two data fields are passed on, so custom type or typeInt values fall back to
        // the defaults in the copy. copyFrom(this) then runs on the new instance.
        return HPCheckoutDeliveryItemWidgetConfig(deliveryPackage?.copy(), isLastItemOfList).also {
            it.copyFrom(this)
        }
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun getTypeName(): String {
        return type
    }

    companion object
}
