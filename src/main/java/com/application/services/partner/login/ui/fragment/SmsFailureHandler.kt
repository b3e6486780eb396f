package com.application.services.partner.login.ui.fragment

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.core.splitinstall.l0

/**
 * The SMS retriever could not start: the code is then typed by hand, and the failure is logged.
 */
class SmsFailureHandler(
    private val fragment: LoginOTPVerificationFragment,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        l0.J("MerchantLogger", "Error occured", exception)
    }
}
