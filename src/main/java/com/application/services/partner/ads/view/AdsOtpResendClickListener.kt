/*
 * Handles a tap on resend OTP. It hides the previous OTP error, then asks the timer view model to
 * request a new OTP for the shared view model's request id and selected step. Finally it logs an
 * analytics event that carries the ids from PartnerSettings.
 */
package com.application.services.partner.ads.view

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.viewmodels.OtpRequestCoroutine
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdsOtpResendClickListener(val fragment: AdsOtpVerificationFragment) : (View, View) -> Unit {

    override fun invoke(view: View, view2: View) {
        val otpErrorText = fragment.binding?.otpErrorText
        if (otpErrorText != null) {
            otpErrorText.visibility = View.GONE
        }
        val adsBillingSharedViewModel = fragment.sharedViewModel
        // Nothing is requested or logged unless the shared view model and its listener exist, but
        // the error text is hidden either way.
        if (adsBillingSharedViewModel != null) {
            val listener = adsBillingSharedViewModel.listener
            if (listener != null) {
                val adsOtpTimerViewModel = fragment.timerViewModel
                if (adsOtpTimerViewModel != null) {
                    val requestId = listener.requestId
                    val selectedStep = fragment.sharedViewModel?.selectedStep
                    adsOtpTimerViewModel.viewModelScope.launch(
                        block = OtpRequestCoroutine(adsOtpTimerViewModel, requestId, selectedStep, 1, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
                // The event is sent even when the timer view model is missing and no request was
                // launched.
                AnalyticsEvent(
                    "ad_verify_resend_otp_tap",
                    arrayOf("ads_otp_verification_screen", PartnerSettings.getResId(), PartnerSettings.getUserId())
                ).send()
            }
        }
    }
}
