/*
 * Routes the categories menu popup's search and cart clicks to the listing view model's openSearch
 * and openCart.
 */
package com.elsavo.app.v2.listing

import com.elsavo.app.v2.popup.HPCategoriesMenuPopup

internal class CategoriesMenuPopupListener(private val viewModel: HPListingVM<*, *>) : HPCategoriesMenuPopup.CategoriesMenuListener {
    override fun onSearchClick() {
        viewModel.openSearch()
    }

    override fun onCartClick() {
        viewModel.openCart()
    }
}
