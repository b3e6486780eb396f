/*
 * Reloads the cart items through the view model when the similar-products fragment reports an
 * action.
 */
package com.elsavo.app.v2.cartv2

import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment

class SimilarProductsListener(val viewModel: HPCartV3VM) :
    HPSimilarProductsFragment.Listener {

    override fun onSimilarProductsAction() {
        viewModel.getCartItems()
    }
}
