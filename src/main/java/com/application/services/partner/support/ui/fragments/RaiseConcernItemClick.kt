/*
 * Removes the review at the clicked position from the sheet's view model, along with every
 * attachment sharing its review id, and then rebinds the image placeholders.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

class RaiseConcernItemClick(
    private val position: Int,
    private val sheet: RaiseConcernBottomSheet
) : (View, View) -> Unit {
    override fun invoke(invoke: View, view: View) {
        val id = sheet.viewModel.reviews.getOrNull(position)?.reviewId
        if (id != null) {
            sheet.viewModel.reviews.removeAll { it.reviewId == id }
            sheet.viewModel.attachments.removeAll { attachment -> attachment.reviewId == id }
        }
        // This rebind also runs when the position is out of range and nothing was removed.
        sheet.bindImagePlaceholders(sheet.viewModel.reviews)
    }
}
