package com.elsavo.app.v2.widgets.hpcartv2productcheckbox

import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPCartV2ItemCbWidgetConfig(
    val cartProduct: ProductV2? = null,
    var showDivider: Boolean = false,
    var isSelected: Boolean? = null,
    val type: String = ITEM,
    val typeInt: Int = DEFAULT,
) : HPWidgetConfig() {

    /** The cart product, under the name the popup's handlers read it by. */
    val product: ProductV2?
        get() = cartProduct

    /** Whether the item is ticked ([isSelected]), as the item's check listener sets it. */
    var checked: Boolean
        get() = isSelected == true
        set(value) {
            isSelected = value
        }

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    companion object {
        const val ITEM = "hp_cart_item_cb_widget_v2"
        const val DEFAULT = 0x92
    }

    /**
     * Passes only the three payload fields, so type and typeInt take their defaults; copyFrom then
     * carries over the base-class state from this instance.
     */
    override fun copy(): HPWidgetConfig {
        return HPCartV2ItemCbWidgetConfig(
            cartProduct?.copy(),
            showDivider,
            isSelected
        ).also {
            it.copyFrom(this)
        }
    }

}
