/*
 * Enables the sheet's confirm button only when the typed OTP is exactly otpEditText.numItems
 * characters long, then restyles it through setupButton as a large solid Submit button.
 */
package com.zomato.android.zcommons.otpBottomSheet

import android.text.Editable
import android.text.TextWatcher

class OtpTextWatcher(val sheet: BaseOTPBottomSheet) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Null text counts as incomplete and disables the button.
        sheet.confirmButton.setButtonEnabled(s != null && s.length == sheet.otpEditText.numItems)
        val confirmButton = sheet.confirmButton
        BaseOTPBottomSheet.setupButton(confirmButton, confirmButton.isButtonEnabled() == true, "solid", "large", "Submit")
    }
}
