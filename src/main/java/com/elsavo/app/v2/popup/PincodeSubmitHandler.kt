/*
 * Callback for a submitted pincode that runs SubmitPincodeCoroutine in the popup activity's scope.
 */
package com.elsavo.app.v2.popup

import kotlinx.coroutines.launch

class PincodeSubmitHandler(
    private val activity: com.elsavo.app.v2.popup.HPPincodePopupActivity
) : (String) -> Unit {
    override fun invoke(pincode: String) {
        activity.launch {
            SubmitPincodeCoroutine(activity, pincode)
        }
    }
}
