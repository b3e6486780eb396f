package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View

// Debounced click handler in ZFBAddEntityFragment that sends the OTP request without linking.
class ZfbAddEntityClickHandler(
    private val fragment: ZFBAddEntityFragment
) : (View, View) -> Unit {

    /**
     * Both view parameters are ignored; this always sends without linking.
     */
    override fun invoke(view: View, clicked: View) {
        fragment.sendOtpRequest(false)
    }
}
