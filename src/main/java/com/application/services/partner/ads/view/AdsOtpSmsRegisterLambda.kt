/*
 * When called, makes the fragment the listener of its SMS receiver and then registers that
 * receiver with the fragment's context.
 */
package com.application.services.partner.ads.view

import com.application.services.partner.utils.AppUtils

class AdsOtpSmsRegisterLambda(val fragment: AdsOtpVerificationFragment) : (Void?) -> Unit {

    override fun invoke(result: Void?) {
        fragment.smsReceiver.listener = fragment
        AppUtils.registerSmsReceiver(fragment.context, fragment.smsReceiver)
    }
}
