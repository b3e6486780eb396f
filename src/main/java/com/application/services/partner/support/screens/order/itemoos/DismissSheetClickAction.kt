/*
 * Closes the out-of-stock support sheet with dismissAllowingStateLoss, which does not throw after
 * state is saved.
 */
package com.application.services.partner.support.screens.order.itemoos

import android.view.View

class DismissSheetClickAction(private val sheet: SupportItemOOSBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(dismissButton: View, view: View) {
        sheet.dismissAllowingStateLoss()
    }
}
