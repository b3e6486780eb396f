/*
 * Focuses an input field and asks the input method manager to show the soft keyboard for it, on
 * one of four screens. Email OTP fragments are recognised by runtime type and read fields from
 * their own binding. For other fragments the type code picks the screen, and the passed binding is
 * cast to match: 0 email verify, 1 input name, any other value login OTP. A binding or fragment of
 * the wrong type for the code throws ClassCastException.
 */
package com.application.services.partner.login.ui.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.application.services.partner.login.databinding.EmailVerifyBinding
import com.application.services.partner.login.databinding.FragmentLoginOtpVerificationBinding
import com.application.services.partner.login.databinding.InputNameBinding
import com.application.services.partner.ui.fragments.BaseFragment

class ShowKeyboardRunnable(
    private val binding: ViewBinding?,
    private val fragment: BaseFragment,
    private val type: Int
) : Runnable {

    /**
     * For the email OTP screen, which reads its own binding: kind 0 is the email field, anything
     * else the OTP field.
     */
    constructor(fragment: EmailOTPVerificationFragment, kind: Int) : this(null, fragment, kind)

    override fun run() {
        // This check comes before the type switch because for email OTP fragments the code picks a
        // field, 0 the email field and anything else the OTP field, rather than a screen; the
        // passed binding is not read then.
        if (fragment is EmailOTPVerificationFragment) {
            showKeyboardForEmailOtp(fragment)
            return
        }
        when (type) {
            0 -> showKeyboardForEmailVerify()
            1 -> showKeyboardForInputName()
            else -> showKeyboardForOTP()
        }
    }

    private fun showKeyboardForEmailOtp(fragment: EmailOTPVerificationFragment) {
        when (type) {
            0 -> {
                val editText = fragment.binding?.inputEmail?.editText
                // The keyboard is shown only when the email field exists and takes focus, whereas
                // the OTP branch below shows it even if focus fails.
                if (editText != null && editText.requestFocus()) {
                    val manager =
                        fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    manager?.showSoftInput(
                        fragment.binding?.inputEmail?.editText,
                        InputMethodManager.SHOW_IMPLICIT,
                    )
                }
            }
            else -> {
                fragment.binding?.etOTP?.requestFocus()
                val manager =
                    fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.showSoftInput(
                    fragment.binding?.etOTP,
                    InputMethodManager.SHOW_IMPLICIT,
                )
            }
        }
    }

    private fun showKeyboardForEmailVerify() {
        with(binding as EmailVerifyBinding) {
            with(fragment as CreateUserEmailVerifyFragment) {
                etOTPCreateUserVerify.requestFocus()
                // If the activity is gone or yields no input method manager, the method returns
                // after focusing without showing the keyboard; the other two screens behave the
                // same way.
                val imm: InputMethodManager =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        ?: return
                imm.showSoftInput(etOTPCreateUserVerify, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    private fun showKeyboardForInputName() {
        with(binding as InputNameBinding) {
            with(fragment as InputNameFragment) {
                etName.editText.requestFocus()
                val imm: InputMethodManager =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        ?: return
                imm.showSoftInput(etName.editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    private fun showKeyboardForOTP() {
        with(binding as FragmentLoginOtpVerificationBinding) {
            with(fragment as LoginOTPVerificationFragment) {
                etOTP.requestFocus()
                val imm: InputMethodManager =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        ?: return
                imm.showSoftInput(etOTP, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
