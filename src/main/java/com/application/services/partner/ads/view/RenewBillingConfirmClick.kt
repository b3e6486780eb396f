/*
 * Handles the confirm button on the renew billing screen. While the billing view model's isLoading
 * is false, it only shows a toast with checkBoxText. Otherwise adIndex becomes the selected step,
 * and that step's billingStates entry picks the path. A false second value creates the campaign
 * directly through a liveData coroutine observed by RenewBillingObserver. Any other value,
 * including a missing entry, opens the OTP verification dialog.
 */
package com.application.services.partner.ads.view

import android.view.View
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ads.viewmodels.CreateAdsCampaignCoroutine
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.showToast

class RenewBillingConfirmClick(val billingFragment: AdsRenewCreateBillingFragment): (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
      if (billingFragment.getBillingViewModel().isLoading) {
        billingFragment.viewModel?.selectedStep = billingFragment.getBillingViewModel().adIndex
        // This is null when the fragment has no view model, which sends the click to the OTP
        // branch.
        val selectedIndex = billingFragment.viewModel?.selectedStep

        // Steps whose state flag is false skip the OTP verification.
        if (selectedIndex != null &&
            billingFragment.getBillingViewModel().billingStates.get(selectedIndex)?.second == false) {
          // The listener is the request object, so it must carry adIndex as paymentTypeCode before
          // it is passed to CreateAdsCampaignCoroutine below.
          billingFragment.viewModel?.listener?.apply {
            paymentTypeCode = billingFragment.getBillingViewModel().adIndex
          }

          billingFragment.viewModel?.listener
              ?.let { request ->
                val billingViewModel = billingFragment.getBillingViewModel()
                // The liveData block starts once it is observed. Observing with viewLifecycleOwner
                // ties result delivery to the fragment's view.
                liveData(billingViewModel.viewModelScope.coroutineContext,
                    block = CreateAdsCampaignCoroutine(billingViewModel, request))
                    .observe(billingFragment.viewLifecycleOwner, RenewBillingObserver(billingFragment, 1))

                AnalyticsEvent("ad_campaign_billing_confirm_tap", "ad_campaign_renew_ad_billing_page",
                    PartnerSettings.resId, "bypassed_otp_flow")
                    .send()
              }
        } else {
          AnalyticsEvent(
              "ad_campaign_billing_confirm_tap",
              "ad_campaign_renew_ad_billing_page",
              PartnerSettings.resId, billingFragment.viewModel?.selectedStep.toString(), "otp_flow")
              .send()

          // Each click on this path shows a new dialog instance under the same TAG.
          AdsOtpVerificationFragment().show(billingFragment.childFragmentManager,
              AdsOtpVerificationFragment.TAG)
        }

      } else {
        // With no context, no toast is shown.
        p1.context?.let {
          showToast(R.color.sushi_merchant_grey_800, it, billingFragment.getBillingViewModel().checkBoxText)
        }
      }
    }
}
