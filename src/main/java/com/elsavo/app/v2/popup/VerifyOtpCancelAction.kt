/*
 * Click handler that cancels the OTP popup's dialog if one exists.
 */
package com.elsavo.app.v2.popup

import android.view.View

class VerifyOtpCancelAction(val popup: HPVerifyOTPPopup): (View) -> Unit {
    override fun invoke(v: View) { popup.dialog?.cancel() }
}
