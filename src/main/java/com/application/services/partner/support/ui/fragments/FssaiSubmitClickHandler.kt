/*
 * Handles taps on the FSSAI form's submit button by branching on the fragment's actionType. The
 * three branches raise a ticket, submit the FSSAI number with the typed comments through the
 * update view model, or check the OCR verification result, and each branch logs one tap metric.
 * The handler takes two views but reads all its state from the wrapped fragment, so that
 * fragment's binding, view model and viewLifecycleOwner must exist when it runs. An invalid form
 * always falls through to raising a ticket.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturesupport.R
import kotlinx.coroutines.launch

class FssaiSubmitClickHandler(val fragment: FSSAIUpdateFragment) : (View, View) -> Unit {

    override fun invoke(container: View, button: View) {
        // The clear icon is hidden on every tap, before validation and whatever branch follows.
        fragment.binding?.iconClear?.visibility = View.GONE

        if (fragment.isFormValid()) {
            // Any actionType other than 0, 1 or 2 does nothing on a valid form and logs no metric.
            when (fragment.actionType) {
                0 -> {
                    fragment.raiseTicket()
                    MerchantAppMetric(
                        eventType = MerchantAppMetric.EventType.EVENT_TYPE_TAP,
                        merchantId = AppPreferences.merchantResId,
                        screenName = "fssai_details_screen",
                        fssai = fragment.getFssaiNumber(),
                        eventAction = "button_raise_ticket_tapped"
                    ).track()
                }

                1 -> {
                    fragment.getUpdateViewModel().apply {
                        // The returned LiveData is observed with viewLifecycleOwner, so the result
                        // observer stops once the fragment's view is destroyed; the comments text
                        // is the view model's currentInput.
                        updateFssai(
                            fssai = fragment.getFssaiNumber(),
                            comments = currentInput.toString()
                        ).observe(fragment.viewLifecycleOwner,
                            FSSAIUpdateFragment.FssaiStateObserver(FssaiUpdateResultObserver(fragment))
                        )
                    }
                    MerchantAppMetric(
                        eventType = MerchantAppMetric.EventType.EVENT_TYPE_TAP,
                        merchantId = AppPreferences.merchantResId,
                        screenName = "fssai_details_screen",
                        fssai = fragment.getFssaiNumber(),
                        eventAction = "button_submit_fssai_tapped"
                    ).track()
                }

                2 -> {
                    // The OCR check runs as a coroutine in the view lifecycle scope, so the metric
                    // below is tracked at once, before the check returns.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        // Only an explicit true closes the fragment; false or null shows the OCR
                        // error message and relabels the button as raise ticket.
                        if (fragment.getOcrVerificationResult() == true) {
                            onCloseFragment(fragment.getBundle(),
                                ownSupportViewModel = fragment.getUpdateViewModel(),
                                parentFragmentManager = fragment.parentFragmentManager,
                                fragment.viewLifecycleOwner.lifecycle.coroutineScope,
                                resetUi = {
                                    fragment.handler()
                                })
                        } else {
                            fragment.binding?.mlTicketGenerated?.apply {
                                show()
                                applySafeStringResource(R.string.ocr_verification_err_msg)
                            }
                            fragment.binding?.btnTicketType?.applyStringResource(R.string.raise_ticket)
                        }
                    }
                    MerchantAppMetric(
                        eventType = MerchantAppMetric.EventType.EVENT_TYPE_TAP,
                        merchantId = AppPreferences.merchantResId,
                        screenName = "fssai_details_screen",
                        fssai = fragment.getFssaiNumber(),
                        eventAction = "button_verify_ocr_tapped",
                        requestCount = fragment.getUpdateViewModel().requestCount.toString()
                    ).track()
                }

                else -> {}
            }
        } else {
            fragment.raiseTicket()
        }
    }
}
