/*
 * A Runnable that focuses PhoneLoginFragment's phone field and asks the input method manager to
 * show the soft keyboard for it.
 */
package com.application.services.partner.login.ui.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager

class PhoneLoginFocusRunnable(
    private val fragment: PhoneLoginFragment
) : Runnable {
    override fun run() {
        fragment.binding?.etPhone?.requestFocus()
        // With no activity the safe cast gives null, and no keyboard is requested.
        val imm = fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(fragment.binding?.etPhone, InputMethodManager.SHOW_IMPLICIT)
    }
}
