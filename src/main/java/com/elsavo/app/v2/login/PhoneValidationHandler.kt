/*
 * Checks the phone field on each edit and shows at most one error. It shows "required" when the
 * field is blank and an invalid-number message when isValidPhoneNumber rejects it; otherwise it
 * hides the error view.
 */
package com.elsavo.app.v2.login

import android.text.Editable
import android.view.View
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentPhoneLoginBaseBinding

class PhoneValidationHandler(
    private val binding: FragmentPhoneLoginBaseBinding,
    private val loginActivity: HpLoginActivity
) : Function1<Editable?, Unit> {
    override fun invoke(editable: Editable?) {
        // Reads the field through the binding rather than the passed Editable, trimmed so that
        // spaces alone count as blank.
        val text = binding.phoneNumberEditText.text?.trim()?.toString()
        if (text.isNullOrBlank()) {
            val msg = loginActivity.getString(R.string.required)
            loginActivity.showError(msg)
        } else if (!HpLoginActivity.isValidPhoneNumber(text)) {
            val msg = loginActivity.getString(R.string.please_enter_a_valid_phone_number)
            loginActivity.showError(msg)
        } else {
            loginActivity.binding.errorView.visibility = View.INVISIBLE
        }
    }
}
