/*
 * Makes the sheet the listener of its SMS receiver, registers that receiver, and then records the
 * registration on the sheet.
 */
package com.application.services.partner.screens.verifyotpbottomsheet

import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.SMSBroadCastReceiver

class SmsReceiverRegistrar(
    private val sheet: OtpVerificationBottomSheet
) : Function1<Void?, Unit> {

    override fun invoke(@Suppress("UNUSED_PARAMETER") arg: Void?) {
        sheet.smsReceiver.listener = sheet
        AppUtils.registerSmsReceiver(sheet.context, sheet.smsReceiver)
        // If registerSmsReceiver throws, this line is skipped and the flag stays false.
        sheet.isReceiverRegistered = true
    }
}
