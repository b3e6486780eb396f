package com.zomato.android.zcommons.genericformbottomsheet

import com.google.android.material.snackbar.Snackbar

/**
 * Shows the message in a short snackbar over the sheet's view. An empty message, or a sheet
 * without a view, shows nothing.
 */
class SnackbarObserver(private val sheet: GenericFormBottomSheet) : Function1<String?, Unit> {
    override fun invoke(message: String?) {
        if (message.isNullOrEmpty()) return
        sheet.view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show()
        }
    }
}
