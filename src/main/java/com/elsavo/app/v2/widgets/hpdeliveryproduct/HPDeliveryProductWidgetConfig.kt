/*
 * Parcelable config holding one delivery product item, with a view type of 172 and a type name set
 * by default.
 */
package com.elsavo.app.v2.widgets.hpdeliveryproduct

import com.elsavo.app.v2.popup.HPDeliveryProductsPopup
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPDeliveryProductWidgetConfig(val deliveryProductItem: HPDeliveryProductsPopup.DeliverItem?, val type: String = "hp_delivery_product_widget", val typeInt: Int = 172) : HPWidgetConfig() {
    override fun getViewType(): Int {
        return typeInt
    }

    override fun getTypeName(): String {
        return type
    }

    /**
     * Builds a new DeliverItem from the four fields of the old item, so the copy does not share
     * it. The copy takes the default type and typeInt, then copyFrom(this) is applied to it.
     */
    override fun copy(): HPWidgetConfig =
        HPDeliveryProductWidgetConfig(deliveryProductItem?.run { HPDeliveryProductsPopup.DeliverItem(imageIconURL, titleStr, subTitleStr, showSeparator) }).also {
            it.copyFrom(this)
        }
}
