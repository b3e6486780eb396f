/*
 * Dismiss callback that closes the pincode popup through HPPincodePopupActivity.closePopup.
 */
package com.elsavo.app.v2.popup

class PincodePopupDismissAction(private val activity: HPPincodePopupActivity) : () -> Unit {
    override fun invoke() {
        HPPincodePopupActivity.closePopup(activity)
    }
}
