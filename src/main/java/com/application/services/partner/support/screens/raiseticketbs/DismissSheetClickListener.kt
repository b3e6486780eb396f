/*
 * A click dismisses the sheet through the state-loss variant, which still works after its state is
 * saved.
 */
package com.application.services.partner.support.screens.raiseticketbs

import android.view.View

class DismissSheetClickListener(
    private val sheet: RaiseTicketBottomSheet
) : (View, View) -> Unit {
    override fun invoke(dismissButton: View, clickedView: View) {
        sheet.dismissAllowingStateLoss()
    }
}
