package com.elsavo.app.v2.widgets.hpsampling.homerail

import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * The home page's rail of sampling cards: the discount page that styles and heads it, and the
 * cards it scrolls through.
 */
@Parcelize
class HpHomeRailSamplingWidgetConfig(
    val cartDiscountPage: CartDiscountPage? = null,
    var cfgs: List<HPWidgetConfig>? = null,
    /** Space around each card, in dp. */
    val margin: Int? = null,
    val type: String = "hp_home_rail_sampling_widget",
    val typeInt: Int = 161
) : HPWidgetConfig() {

    /** The cards of the rail. */
    var items: List<HPWidgetConfig>?
        get() = cfgs
        set(value) { cfgs = value }

    /** The sampling offer page, as the rail's payload (its heading CTA among others). */
    override val data: com.elsavo.app.v2.beans.CartDiscountPage?
        get() = cartDiscountPage

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    /** The cards are copied one by one, so edits to a copied card leave this rail alone. */
    override fun copy(): HPWidgetConfig =
        HpHomeRailSamplingWidgetConfig(
            cartDiscountPage = cartDiscountPage,
            cfgs = cfgs?.map { it.copy() },
            margin = margin,
            type = type,
            typeInt = typeInt
        ).also { it.copyFrom(this) }
}
