/*
 * Logs out through the sheet's view model, passing true, and does nothing without one.
 */
package com.application.services.partner.ui.fragments

class ProfileSheetAction(private val sheet: ProfileBottomSheet): ()->Unit {
    override fun invoke() {
        sheet.viewModel?.logout(true)
    }
}
