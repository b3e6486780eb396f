/*
 * Handles a click in the message sheet by reporting the stored item position and order ID to the
 * listener, then dismissing the sheet.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View

class OrderMessageSheetClickLambda(val sheet: OrderMessageBottomSheet) : (View, View) -> Unit {
    override fun invoke(view: View, viewSecond: View) {
        // A missing position is reported as -1.
        sheet.actionListener?.onActionResult(sheet.arguments?.getInt("item_pos")
                ?: -1, sheet.arguments?.getString("order_id"))
        sheet.dismissAllowingStateLoss()
    }

}
