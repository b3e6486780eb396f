/*
 * Controls the OTP verify button. It disables the button while the code is incomplete, then
 * enables it with a debounced click handler bound to the completed code. A tap hides the keyboard
 * and builds VerifyOtpParams from the campaign values held by the view model's listener, the
 * selected step and the entered code. It then launches VerifyOtpContinuation in the timer view
 * model's scope and tracks a tap event.
 */
package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.ads.models.network.ads.createads.VerifyOtpParams
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ads.viewmodels.VerifyOtpContinuation
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.customviews.otp.OtpListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AdsOtpInputListener(private val fragment: AdsOtpVerificationFragment) : OtpListener {

    override fun onOtpIncomplete() {
        fragment.binding?.verifyButton?.isEnabled = false
    }

    override fun onOtpComplete(otp: String) {
        fragment.binding?.let { binding ->
            binding.verifyButton.isEnabled = true
            // Each completion installs a new handler that captures that exact code, so a tap
            // always submits the most recently completed code.
            binding.verifyButton.setOnDebouncedClickListener(OtpVerifyButtonClickHandler(fragment, otp))
        }
    }

    class OtpVerifyButtonClickHandler(
        private val fragment: AdsOtpVerificationFragment,
        private val otp: String
    ) : (View, View) -> Unit {
        override fun invoke(v1: View, v2: View) {
            // requireActivity throws if the fragment has detached between completion and tap.
            AppUtils2.hideKeyboard(fragment.requireActivity(), null)

            // If viewModel or its listener is null, the tap only hides the keyboard: no request is
            // launched and no event is tracked.
            fragment.viewModel?.let { vm ->
                vm.listener?.let { listener ->

                    val params = VerifyOtpParams(
                        product = listener.product,
                        startDate = listener.startDate,
                        endDate = listener.endDate,
                        totalAmount = listener.totalAmount,
                        targetLeads = listener.targetLeads,
                        discountAmount = listener.discountAmount,
                        tabId = listener.tabId,
                        step = fragment.viewModel?.selectedStep,
                        code = otp,
                        visitsDelivered = listener.visitsDelivered,

                        impressionsMin = listener.impressionsMin,
                        impressionsMax = listener.impressionsMax,

                        ordersMin = listener.ordersMin,
                        ordersMax = listener.ordersMax,

                        orderRevenueMin = listener.orderRevenueMin,
                        orderRevenueMax = listener.orderRevenueMax
                    )

                    // A null timerViewModel skips the verification launch, but the analytics event
                    // below is still tracked.
                    fragment.timerViewModel?.let { timerViewModel ->
                        timerViewModel.viewModelScope.launch(
                            block = VerifyOtpContinuation(timerViewModel, params, null)
                        )
                    }

                    // The event is tracked on every tap that reaches this point, whatever the
                    // outcome of the launched verification.
                    AnalyticsEvent(
                        "ad_verify_button_tap",
                        arrayOf(
                            "ads_otp_verification_screen",
                            AppPreferences2.resId,
                            AppPreferences2.userId
                        )
                    ).track()
                }
            }
        }
    }
}
