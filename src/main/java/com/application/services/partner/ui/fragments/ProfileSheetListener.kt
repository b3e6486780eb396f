/*
 * When the dialog button is clicked, calls logout(false) on the profile sheet's view model, or
 * does nothing if the view model is null.
 */
package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.MaterialDialog

class ProfileSheetListener(private val sheet: ProfileBottomSheet) : MaterialDialog.OnButtonClickListener {
    override fun onClick(i: Int) {
        val viewModel = sheet.viewModel
        viewModel?.logout(false)
    }
}
