/*
 * Resets and refreshes the cart when the similar products screen reports that it closed.
 */
package com.elsavo.app.v2.cartv4

import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment

class SimilarProductsCallback(private val viewModel: HPCartV4VM) : HPSimilarProductsFragment.SimilarProductsClosedListener {
    override fun onSimilarProductsClosed() {
        viewModel.resetAndRefreshCart()
    }
}
