/*
 * On click, passes the state's secondary button, if there is one, to the parent listener and then
 * dismisses the sheet.
 */
package com.application.services.partner.screens.valueselection

import android.view.View

class ValueSelectionDisplayClickListener(private val sheet: ValueSelectBottomSheet): (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        sheet.viewModel.state.value.secondaryButton?.let { sheet.parentListener?.setButton(it) }
        sheet.dismissAllowingStateLoss()
    }
}
