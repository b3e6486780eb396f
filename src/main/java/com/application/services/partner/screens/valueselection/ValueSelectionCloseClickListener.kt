/*
 * Dismisses the sheet on a close click and ignores both views passed in.
 */
package com.application.services.partner.screens.valueselection

import android.view.View

class ValueSelectionCloseClickListener(private val sheet: ValueSelectBottomSheet): (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        sheet.dismissAllowingStateLoss()
    }
}
