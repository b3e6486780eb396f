/*
 * Handles a primary button tap by passing the current state's primary click action to
 * handleActionClick; a missing view model or button gives null.
 */
package com.application.services.partner.screens.valueselectaction

import android.view.View

internal class PrimaryButtonClickListener(private val sheet: SelectionActionBottomSheet) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        // Brings the sheet companion into scope, where handleActionClick is resolved.
        with(SelectionActionBottomSheet) {
            sheet.handleActionClick(sheet.viewModel?.stateFlow?.value?.primaryButton?.clickAction)
        }
    }
}
