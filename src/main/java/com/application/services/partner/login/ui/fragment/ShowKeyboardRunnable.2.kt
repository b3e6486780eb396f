package com.application.services.partner.login.ui.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager

class ShowKeyboardRunnable(
    private val fragment: EmailOTPVerificationFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val editText = fragment.binding?.emailInput?.editText
                // The keyboard is requested only when the email field actually took focus.
                if (editText != null && editText.requestFocus()) {
                    val manager =
                        fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    manager?.showSoftInput(
                        fragment.binding?.emailInput?.editText,
                        InputMethodManager.SHOW_IMPLICIT,
                    )
                }
            }
            else -> {
                // Unlike the email branch, the keyboard is requested even if the OTP field did not
                // take focus.
                fragment.binding?.otpInput?.requestFocus()
                val manager =
                    fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.showSoftInput(
                    fragment.binding?.otpInput,
                    InputMethodManager.SHOW_IMPLICIT,
                )
            }
        }
    }
}
