/*
 * Dismisses the OTP dialog only when the popup's canDismiss() allows it.
 */
package com.elsavo.app.v2.popup

class VerifyOtpDismissAction(val popup: HPVerifyOTPPopup): () -> Unit {
    override fun invoke() { if (popup.canDismiss()) popup.dialog?.dismiss() }
}
