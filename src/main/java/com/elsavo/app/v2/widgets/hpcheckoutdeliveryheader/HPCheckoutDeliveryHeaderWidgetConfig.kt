/*
 * Parcelable config carrying the checkout header that CheckoutDeliveryHeaderView casts to and
 * renders in bind. It also carries the type name and view-type id that getTypeName and getViewType
 * return.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliveryheader

import com.elsavo.app.v2.beans.CheckoutHeader
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPCheckoutDeliveryHeaderWidgetConfig(
    val header: CheckoutHeader?,
    val type: String = "hp_checkout_delivery_header_widget",
    val typeInt: Int = 73,
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * Copies the header and then copies base-class state through copyFrom. type and typeInt take
     * their default values rather than the source's values.
     */
    override fun copy(): HPWidgetConfig =
        HPCheckoutDeliveryHeaderWidgetConfig(header?.copy()).apply {
            copyFrom(this@HPCheckoutDeliveryHeaderWidgetConfig)
        }

    companion object
}
