/*
 * Forwards the product-updated flag unchanged to the fragment's cart bar refresh.
 */
package com.elsavo.app.v2.productdetailsv2

class BooleanStateHandler(
    private val fragment: HPProductDetailsV2Fragment
) : Function1<Boolean, Unit> {

    override fun invoke(productUpdated: Boolean) {

        fragment.updateCartBar(productUpdated)
    }
}
