/*
 * Shows or dismisses the fragment's progress dialog; when the dialog is null, nothing happens.
 */
package com.elsavo.app.v2.quicklinksdetail

class ProgressDialogHandler(
    private val fragment: HPQLDetailFragment
) : Function1<Boolean, Unit> {

    override fun invoke(show: Boolean) {
        if (show) {
            fragment.progressDialog?.show()
        } else {
            fragment.progressDialog?.dismiss()
        }
    }
}
