/*
 * Launches the photo picker only for positions at or past the end of the review list. With two
 * reviews, position 2 launches it and position 1 does nothing.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

class RaiseConcernPositionClick(
    private val position: Int,
    private val sheet: RaiseConcernBottomSheet
) : (View, View) -> Unit {
    override fun invoke(invoke: View, view: View) {
        if (position >= sheet.viewModel.reviews.size) {
            sheet.photoPickerLauncher.launch(Unit, null)
        }
    }
}
