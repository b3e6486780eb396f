/*
 * Save handler that closes the item-details sheet, then tells the callback whether loaded details
 * report isInStock as false.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View

class ItemDetailsSaveClickListener(private val fragment: MenuItemViewDetailsBottomSheetFragment) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        fragment.dismissAllowingStateLoss()
        // Null details or a null flag both give false.
        fragment.callback?.onStockChanged((fragment.viewModel.menuItemDetails?.isInStock == false))
    }
}
