package com.application.services.partner.menu.home.ui.fragment

import android.view.View

/**
 * The variant stock screen's second button: the ticked variants (or the whole item when all are
 * ticked) are marked in stock.
 */
class MarkOOSNegativeClickListener(private val fragment: MarkOOSBottomSheetFragment) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        fragment.updateStockStatus(fragment.viewModel.buildMenuModel(), true)
    }
}
