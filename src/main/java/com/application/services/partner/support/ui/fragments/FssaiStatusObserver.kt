/*
 * Reacts to each emission of an FSSAI document-validation Resource by updating the fragment's
 * progress bar, cancel button, input error and its uploadState and buttonState fields. LOADING
 * shows the progress bar and any other status hides it. SUCCESS branches on the response's
 * verificationStatus string and then sends an impression metric. ERROR takes the same path as
 * ATTEMPTS_EXHAUSTED. When the fragment's binding is null, the view writes are skipped but the
 * state fields still change.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.fssai.DocumentValidatorResponse
import com.application.services.partner.utils.AppPreferences2
import kotlin.jvm.internal.Lambda

/**
 * FssaiStatusObserver - Callback for Observing FSSAI Verification Status
 */
class FssaiStatusObserver(private val fragment: FSSAIUpdateFragment) : Lambda<Any>(1),
    Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        val res = p1 as Resource<DocumentValidatorResponse>
        
        fragment.binding?.progressBar?.visibility =
            if (res.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        
        val response = res.data
        // A null response counts as not rejected, so while loading or on error only
        // isSubmitEnabled() decides.
        fragment.binding?.btnCancel?.isEnabled = 
            response?.verificationStatus != "REJECTED" && fragment.isSubmitEnabled()
        
        when (res.status) {
            Resource.Status.SUCCESS -> {
                // An unrecognised verificationStatus leaves uploadState and buttonState unchanged.
                response?.let { resp ->
                    when (resp.verificationStatus) {
                        "SUCCESS" -> {
                            fragment.uploadState = 0
                            fragment.buttonState = 2
                        }

                        "REJECTED" -> {
                            fragment.binding?.inputEmail?.error = resp.message
                            fragment.uploadState = 1
                            fragment.binding?.btnCancel?.isEnabled = false
                        }

                        "ATTEMPTS_EXHAUSTED" -> {
                            fragment.showRaiseTicketButton()
                            fragment.uploadState = 2
                        }
                    }
                }
                // Sent on every SUCCESS, even with null data, in which case the status is an empty
                // string.
                MerchantAppMetric(
                    MerchantAppMetric.EventType.EVENT_TYPE_IMPRESSION,
                    AppPreferences2.getResId(),
                    screenName = "fssai_details_screen",
                    entityId = fragment.fssaiNumber,
                    action = "idfy_status",
                    status = response?.verificationStatus.orEmpty()
                ).send()
            }
            
            Resource.Status.ERROR -> {
                fragment.showRaiseTicketButton()
                fragment.uploadState = 2
            }
            
            else -> {}
        }
        return kotlin.Unit
    }
}
