/*
 * Sets SFAFragment as the SMS receiver's listener, then registers the receiver.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.partner.utils.AppUtils

class SFASmsReceiverRegistrar(
    val fragment: SFAFragment,
) : (Void?) -> Unit {
    override fun invoke(unit: Void?) {
        // The listener is set before registering so that every delivered message has a handler.
        fragment.smsReceiver.listener = fragment
        AppUtils.registerSmsReceiver(fragment.context, fragment.smsReceiver)
    }
}
