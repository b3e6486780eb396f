/*
 * Checks the OTP field's current text and writes the matching error message, or clears it, in the
 * error label.
 */
package com.elsavo.app.v2.popup

import android.text.Editable
import com.application.services.partner.R
import com.elsavo.app.databinding.FormFieldsBinding

class VerifyOtpErrorValidator(val binding: FormFieldsBinding, val popup: HPVerifyOTPPopup): (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        // Reads the edit text directly rather than the editable argument, and trims it before
        // checking.
        val text = binding.inputEditText.text?.trim()?.toString()
        val view = binding.otpErrorHitv

        if (text == null || text.isBlank()) {
            view.bindText(popup.getString(R.string.required))
        } else if (text.length < 6) {
            view.bindText(popup.getString(R.string.invalid_otp))
        } else {
            view.bindText("")
        }
    }
}
