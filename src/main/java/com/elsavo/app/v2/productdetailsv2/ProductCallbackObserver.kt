package com.elsavo.app.v2.productdetailsv2

import com.elsavo.app.v2.beans.ProductV2

/**
 * Shows the product an add-to-cart answered with: the page's product and its cards in the rails
 * are replaced with it (as a product added from elsewhere is). A null product changes nothing.
 */
class ProductCallbackObserver(private val fragment: HPProductDetailsV2Fragment) : (ProductV2?) -> Unit {
    override fun invoke(product: ProductV2?) {
        product?.let { fragment.onAddProduct(it) }
    }
}
