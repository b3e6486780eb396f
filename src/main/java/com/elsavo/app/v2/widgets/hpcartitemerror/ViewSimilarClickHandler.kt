/*
 * Sends a view-similar action to the view model only when the product's bottom composite CTA has
 * the action type VIEW_SIMILAR.
 */
package com.elsavo.app.v2.widgets.hpcartitemerror

import com.elsavo.app.v2.beans.ProductV2

class ViewSimilarClickHandler(private val product: ProductV2, private val config: HPCartItemErrorWidgetConfig) :
    ()->Unit {
    override fun invoke() {
        val actionType = product.bottomCompositeCTA?.action?.actionType
        // Any other action type, or a null action, makes the click do nothing.
        when (actionType) {
            "VIEW_SIMILAR" -> {
                config.viewModel?.onItemViewAction(config, "action_view_similar_product_click")
            }
        }
    }
}
