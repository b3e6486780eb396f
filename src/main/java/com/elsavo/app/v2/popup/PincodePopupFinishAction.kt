/*
 * Finish callback that closes the pincode popup through closePopup, exactly as
 * PincodePopupDismissAction does.
 */
package com.elsavo.app.v2.popup

class PincodePopupFinishAction(private val activity: HPPincodePopupActivity) : () -> Unit {
    override fun invoke() {
        HPPincodePopupActivity.closePopup(activity)
    }
}
