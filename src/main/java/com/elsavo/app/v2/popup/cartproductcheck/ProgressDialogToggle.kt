package com.elsavo.app.v2.popup.cartproductcheck

/**
 * Shows or dismisses the popup's progress dialog, and does nothing when there is no dialog.
 */
class ProgressDialogToggle(private val popup: HPCartProductCheckPopup):(Boolean)->Unit {
    override fun invoke(show: Boolean) {
        if (show)
            popup.progressDialog?.show()
        else
            popup.progressDialog?.dismiss()
    }
}
