/*
 * Cancel handler that finishes the stock sheet with OPERATION_CANCEL.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View

class StockSheetCancelClickListener(private val sheet: ManageItemStockBottomSheet) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        sheet.apply {
            // A sheet that is not attached to an activity ignores the click.
            if (activity != null) {
                finishWithOperation(OOSTimingsFragment.OOSOperationType.OPERATION_CANCEL)
            }
        }
    }
}
