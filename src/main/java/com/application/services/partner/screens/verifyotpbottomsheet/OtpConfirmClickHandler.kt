/*
 * Handles the confirm tap on the OTP bottom sheet by hiding the keyboard, reading the entered code
 * and passing it to the sheet's view model. When isV2Enabled is set, the code goes to the
 * coroutine verify path; otherwise it goes to onOtpSubmitted. An analytics tap event follows. The
 * sheet must be attached to an activity, because requireActivity throws otherwise.
 */
package com.application.services.partner.screens.verifyotpbottomsheet

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.hideKeyboard
import com.application.services.uikit.customviews.otp.CustomOtpView
import kotlinx.coroutines.launch

class OtpConfirmClickHandler(
    private val sheet: OtpVerificationBottomSheet
) : Function2<View, View, Unit> {

    /**
     * Both View arguments are ignored, and everything comes from the sheet.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") param1: View, @Suppress("UNUSED_PARAMETER") param2: View) {
        hideKeyboard(sheet.requireActivity(), null)
        // A missing binding or view, or a blank code, returns here, so neither verification nor
        // analytics happens.
        val otp = sheet.binding?.otpView?.getOtp()?.takeIf { it.isNotBlank() } ?: return
        sheet.viewModel?.let { vm ->
            if (vm.isV2Enabled) {
                // verifyOtpCoroutine is a suspend function, so it runs in the view model's scope and is
                // cancelled when that scope is cleared.
                vm.viewModelScope.launch { vm.verifyOtpCoroutine(otp) }
            } else {
                vm.onOtpSubmitted(otp)
            }
        }
        // This is sent even when the view model is null, and the source value is null when the
        // argument is absent.
        AnalyticsEvent(
            "otp_bottomsheet_confirm_tap",
            arrayOf(
                "source_otp_bottomsheet",
                PartnerSettings.getResId(),
                PartnerSettings.getUserId(),
                sheet.arguments?.getString("source")
            )
        ).send()
    }
}
