/*
 * Makes the OTP fragment the SMS receiver's listener and then registers that receiver.
 */
package com.application.services.partner.login.ui.fragment

import com.application.services.partner.utils.AppUtils

class SmsReceiverRegistrar(
    private val fragment: LoginOTPVerificationFragment,
) : Function1<Void?, Unit> {
    override fun invoke(result: Void?) {
        // The listener is set before registration, so the receiver has a listener from the moment
        // it can deliver messages.
        fragment.smsReceiver.listener = fragment
        AppUtils.registerSmsReceiver(fragment.context, fragment.smsReceiver)
    }
}
