package com.application.services.partner.screens.valueselection

import android.view.View

class ValueSelectionResetClickListener(private val sheet: ValueSelectBottomSheet): (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        // Only the view model state changes here. The sheet stays open.
        sheet.viewModel.toggleButtonState()
    }
}
