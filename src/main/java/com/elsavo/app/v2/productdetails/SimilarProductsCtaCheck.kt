/*
 * Asks the view model to show similar products only when the bottom composite CTA's action type is
 * "VIEW_SIMILAR"; otherwise it does nothing.
 */
package com.elsavo.app.v2.productdetails

import com.elsavo.app.v2.beans.ProductV2

class SimilarProductsCtaCheck(val product: ProductV2, val fragment: HPProductDetailsFragment) :
    () -> Unit {
    override fun invoke() {
        val actionValue = product.bottomCompositeCTA?.action?.actionType
        if (actionValue == "VIEW_SIMILAR") {
            fragment.viewModel.handleSimilarView()
        }
    }
}
