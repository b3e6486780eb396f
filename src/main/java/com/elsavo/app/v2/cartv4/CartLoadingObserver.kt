package com.elsavo.app.v2.cartv4

/**
 * Shows or dismisses the activity's loading dialog.
 */
class CartLoadingObserver(private val activity: HPCartActivityV4) : (Boolean?) -> Unit {
    /**
     * Each call reads the dialog from the activity again; the observer holds no dialog of its own.
     */
    override fun invoke(isLoading: Boolean?) {
        if (isLoading == true) activity.getProgressDialog().show() else activity.getProgressDialog().dismiss()
    }
}
