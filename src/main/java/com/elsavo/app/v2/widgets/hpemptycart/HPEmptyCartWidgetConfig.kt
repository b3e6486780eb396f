package com.elsavo.app.v2.widgets.hpemptycart

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * The clear cart row of the cart: the base title; a tap sends "action_empty_cart_click" (ClickActionHandler 9).
 */
@Parcelize
data class HPEmptyCartWidgetConfig(
    val type: String = "HP_EMPTY_CART_WIDGET",
    val typeInt: Int = 25
) : HPWidgetConfig() {

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig = HPEmptyCartWidgetConfig().also { it.copyFrom(this) }
}
