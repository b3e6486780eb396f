/*
 * Handles a resend tap: it starts a new OTP send in the view model's scope and logs the tap with
 * the sheet's "source" argument.
 */
package com.application.services.partner.screens.verifyotpbottomsheet

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import kotlinx.coroutines.launch

internal class ResendClickListener(private val bottomSheet: OtpVerificationBottomSheet) : (View, View) -> Unit {
    override fun invoke(radioGroup: View, button: View) {
        val source = bottomSheet.arguments?.getString("source")
        // With no view model nothing is sent, but the tap is still logged; launch returns at once,
        // so the log does not wait for the send.
        bottomSheet.viewModel?.let { viewModel -> viewModel.viewModelScope.launch { viewModel.sendOtpCoroutine(source) } }
        AnalyticsEvent("otp_bottomsheet_resend_tap", "source_otp_bottomsheet", PartnerSettings.resId, PartnerSettings.userId, source).send()
    }
}
