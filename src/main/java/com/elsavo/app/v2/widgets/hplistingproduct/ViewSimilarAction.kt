/*
 * Sends the config to the view model as a view-similar click only when the product's bottom
 * composite CTA has action type VIEW_SIMILAR, and otherwise does nothing.
 */
package com.elsavo.app.v2.widgets.hplistingproduct

import com.elsavo.app.v2.beans.ProductV2

class ViewSimilarAction(
    val product: ProductV2,
    val config: HPListingProductWidgetConfig,
) : Function0<Unit> {
    override fun invoke() {
        val bottomCompositeCTA = product.bottomCompositeCTA
        when (bottomCompositeCTA?.action?.actionType) {
            "VIEW_SIMILAR" -> config.viewModel?.onWidgetAction(
                config,
                "ACTION_VIEW_SIMILAR_PRODUCT_CLICK"
            )
        }
    }
}
