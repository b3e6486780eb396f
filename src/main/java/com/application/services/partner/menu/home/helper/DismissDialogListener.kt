/*
 * Closes the given dialog when any of its buttons is clicked, whichever button it was.
 */
package com.application.services.partner.menu.home.helper

import com.application.services.uikit.customviews.MaterialDialog

class DismissDialogListener(
    private val dialog: MaterialDialog,
) : MaterialDialog.OnButtonClickListener {

    override fun onClick(which: Int) {
        dialog.dismiss()
    }
}
