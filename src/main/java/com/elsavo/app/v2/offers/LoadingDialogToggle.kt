/*
 * Shows or dismisses the fragment's progress dialog for the boolean passed in, skipping a missing
 * dialog.
 */
package com.elsavo.app.v2.offers

class LoadingDialogToggle(private val fragment: HpOffersFragment) : (Boolean) -> Unit {
    override fun invoke(isShown: Boolean) {
        if (isShown) {
            fragment.getProgressDialog()?.show()
        } else {
            fragment.getProgressDialog()?.dismiss()
        }
    }

}
