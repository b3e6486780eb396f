package com.elsavo.app.v2.locationaccuracy

/** Shows or dismisses the progress dialog. */
class LoaderToggler(private val popup: HPLocationAddressPopup) : (Boolean) -> Unit {
    /**
     * The dialog may be null, in which case nothing happens.
     */
    override fun invoke(loading: Boolean) {
        if (loading) popup.getProgressDialog()?.show() else popup.getProgressDialog()?.dismiss()
    }
}
