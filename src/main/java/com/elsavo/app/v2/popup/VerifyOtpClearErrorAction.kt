/*
 * Text-change handler that clears the OTP error label and passes the trimmed text, or null, to the
 * view model.
 */
package com.elsavo.app.v2.popup

import android.text.Editable
import com.elsavo.app.databinding.FormFieldsBinding

class VerifyOtpClearErrorAction(val binding: FormFieldsBinding, val popup: HPVerifyOTPPopup): (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        binding.otpErrorHitv.bindText("")
        popup.viewModel.onOtpChanged(editable?.trim()?.toString())
    }
}
