/*
 * Passes the progress-visibility flag straight into the fragment's updateCartUi.
 */
package com.elsavo.app.v2.productdetails

class ProgressVisibilityHandler(val fragment: HPProductDetailsFragment) :
    (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        fragment.updateCartUi(isVisible)
    }
}
