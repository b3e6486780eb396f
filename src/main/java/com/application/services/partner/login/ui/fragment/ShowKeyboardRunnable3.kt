/*
 * Focuses the OTP field of the link-email screen and asks the input method to show the keyboard
 * for it. No keyboard is requested when the fragment has no activity.
 */
package com.application.services.partner.login.ui.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.application.services.partner.login.databinding.FragmentLinkEmailVerifyBinding

class ShowKeyboardRunnable3(private val binding: FragmentLinkEmailVerifyBinding, private val fragment: LinkEmailVerifyFragment) : Runnable {
    override fun run() {
        this.binding.etOTP.run {
            requestFocus()
            (fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
