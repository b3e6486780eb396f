/*
 * Dialog button action that closes the wrapped dialog, whichever button index was tapped.
 */
package com.application.services.partner.ui.activities

import com.application.services.uikit.customviews.MaterialDialog

class DismissDialogAction(
        private val alertDialog: MaterialDialog
) : (Int) -> Unit {
    override operator fun invoke(which: Int) {
        alertDialog.dismiss()
    }
}
