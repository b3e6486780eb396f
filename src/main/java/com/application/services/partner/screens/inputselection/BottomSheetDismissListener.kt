/*
 * Closes the input selection sheet with dismissAllowingStateLoss when invoked, ignoring both view
 * arguments.
 */
package com.application.services.partner.screens.inputselection

import android.view.View

class BottomSheetDismissListener(
    private val sheet: InputSelectionBottomSheet,
) : Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        sheet.dismissAllowingStateLoss()
    }
}
