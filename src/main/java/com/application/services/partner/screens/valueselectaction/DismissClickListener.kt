/*
 * Closes the sheet with state loss allowed and ignores both views it is given.
 */
package com.application.services.partner.screens.valueselectaction

import android.view.View

internal class DismissClickListener(private val sheet: SelectionActionBottomSheet) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        sheet.dismissAllowingStateLoss()
    }
}
