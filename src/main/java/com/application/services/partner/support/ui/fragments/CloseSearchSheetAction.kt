package com.application.services.partner.support.ui.fragments

class CloseSearchSheetAction(private val sheet: SearchLocationBottomSheet) : () -> Unit {
    /**
     * Hides the loading state of the search sheet.
     */
    override fun invoke() {
        // This only hides the loading state; the sheet stays open.
        sheet.setLoading(false)
    }
}
