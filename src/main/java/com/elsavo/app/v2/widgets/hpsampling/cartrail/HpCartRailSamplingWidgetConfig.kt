package com.elsavo.app.v2.widgets.hpsampling.cartrail

import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * The cart page's rail of sampling cards: the discount page that styles and heads it, the corner
 * radius of its card and the sampling cards it scrolls through.
 */
@Parcelize
class HpCartRailSamplingWidgetConfig(
    val cartDiscountPage: CartDiscountPage? = null,
    /** Corner radius of the rail's card, in dp. */
    val cornerRadius: Int? = null,
    var items: List<HPWidgetConfig>? = null,
    val type: String = "hp_cart_rail_sampling_widget",
    val typeInt: Int = 162
) : HPWidgetConfig() {

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    /** The cards are copied one by one, so edits to a copied card leave this rail alone. */
    override fun copy(): HPWidgetConfig =
        HpCartRailSamplingWidgetConfig(
            cartDiscountPage = cartDiscountPage,
            cornerRadius = cornerRadius,
            items = items?.map { it.copy() },
            type = type,
            typeInt = typeInt
        ).also { it.copyFrom(this) }
}
