/*
 * Receives the result of a login-kit request started from InputNameFragment. On success it clears
 * PhoneLoginActivity's loading state and opens CreateUserEmailVerifyFragment, passing the stored
 * loginHash and the email typed in the fragment's etEmail field.
 */
package com.application.services.partner.login.ui.fragment

import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.zomato.loginkit.callbacks.FailureCallback
import com.zomato.loginkit.callbacks.LoginCallbacks

class InputNameEmailCallback(
    private val fragment: InputNameFragment,
    private val loginHash: String?
) : LoginCallbacks, FailureCallback {

    override fun onSuccess() {
        (fragment.activity as? PhoneLoginActivity)?.setLoading(false)

        // The field is read when the callback fires, so a cleared binding or empty field passes a
        // null email on to newInstance.
        val email = fragment.binding?.etEmail?.editText?.text?.toString()

        (fragment.activity as? PhoneLoginActivity)?.let { activity ->
            val verifyFragment = CreateUserEmailVerifyFragment.newInstance(loginHash, email)
            activity.showFragment(verifyFragment, true)
        }
    }

    override fun onFailure(primary: String?, fallback: String?) {
        // Nothing to do on failure.
    }
}
