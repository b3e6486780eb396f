/*
 * Turns each validation Resource into UI changes on FSSAIUpdateFragment, reading and writing its
 * binding, viewModel, submitAction and cachedStatusConfigs. A success is routed by OCR
 * verification status: APPROVED, REJECTED and UNCLEAR hide the loader, pick the next submit action
 * or offer a re-upload, redraw the status list and send an impression metric, while UNVERIFIED
 * only caches configs. Errors hide the loader and show a toast, and other resource states are
 * ignored.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Status
import com.application.services.partner.support.model.responses.fssai.DocumentValidatorResponse
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast

/**
 * Handles the FSSAI document validation result: updates the submit button and the
 * status list according to the OCR verification status and logs an impression
 * metric for that status.
 *
 * UNVERIFIED only caches the returned status configs; any status other than
 * APPROVED, REJECTED or UNCLEAR is reported as an error.
 */
class FssaiUpdateResultHandler(
    val fragment: FSSAIUpdateFragment
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            // Every success refreshes the submit button's enabled state, a null response included,
            // except UNVERIFIED, which leaves the button as it is.
            Status.SUCCESS -> {
                // The cast lets null through but throws on any other type, and a null response
                // falls to the else branch below as an error.
                val ocrResponse = resource.data as DocumentValidatorResponse?
                if (ocrResponse?.ocrVerificationStatus != "UNVERIFIED") {
                    (fragment.binding?.submitButton as ZButton?)?.isEnabled = fragment.isSubmitEnabled()
                }
                when (ocrResponse?.ocrVerificationStatus) {
                    "APPROVED",
                    "REJECTED",
                    "UNCLEAR" -> {
                        fragment.hideLoader()
                        if (ocrResponse.ocrVerificationStatus == "REJECTED") {
                            // A rejectedAttempts of 0, 1 or 2 sets submitAction to 2 with no
                            // re-upload option, while 3 or more shows the re-upload option and
                            // leaves submitAction unchanged.
                            if (fragment.viewModel.rejectedAttempts <= 2)
                                fragment.submitAction = 2
                            else
                                fragment.showReuploadOption()
                        } else if (ocrResponse.ocrVerificationStatus == "UNCLEAR") {
                            fragment.showReuploadOption()
                        } else if (ocrResponse.ocrVerificationStatus == "APPROVED") {
                            (fragment.binding?.submitButton as ZButton?)?.text =
                                AppContextHolder.mContext.resources.getString(R.string.submit)
                            fragment.submitAction = 1
                        }
                        // A null result from buildStatusItems is rendered as an empty list.
                        fragment.renderStatusConfigs(
                            fragment.viewModel.buildStatusItems(ocrResponse.statusConfig) ?: emptyList()
                        )
                        // The event name follows the status, and the last field joins the config
                        // statuses with ", " (two configs give "A, B") or is empty when there are
                        // none.
                        MerchantAppMetric(
                            MerchantAppMetric.EventType.EVENT_TYPE_IMPRESSION,
                            AppPreferences.resId,
                            null,
                            "fssai_details_screen",
                            fragment.analyticsSource(),
                            when (ocrResponse.ocrVerificationStatus) {
                                "APPROVED" -> "fssai_ocr_document_approved"
                                "REJECTED" -> "fssai_ocr_document_rejected"
                                else -> "fssai_ocr_document_unclear"
                            },
                            null,
                            ocrResponse.statusConfig?.joinToString { "${it.status}" } ?: ""
                        ).send()
                    }

                    "UNVERIFIED" -> {
                        // The loader stays up here, and a null config list keeps the value cached
                        // before.
                        val newList = ocrResponse?.statusConfig
                        if (newList != null) {
                            fragment.cachedStatusConfigs = newList
                        }
                    }

                    else -> {
                        // Reached for unknown statuses and for a null response, so it logs an
                        // error impression instead of a status-specific one.
                        fragment.hideLoader()
                        fragment.showReuploadOption()
                        fragment.renderStatusConfigs(
                            fragment.viewModel.buildStatusItems(ocrResponse?.statusConfig) ?: emptyList()
                        )
                        MerchantAppMetric(
                            MerchantAppMetric.EventType.EVENT_TYPE_IMPRESSION,
                            AppPreferences.resId,
                            null,
                            "fssai_details_screen",
                            fragment.analyticsSource(),
                            "fssai_ocr_document_error",
                            null,
                            ocrResponse?.statusConfig?.joinToString { "${it.status}" } ?: ""
                        ).send()
                    }
                }
            }

            Status.ERROR -> {
                fragment.hideLoader()
                // No toast when the fragment has no context, and the server message wins over the
                // generic string.
                fragment.context?.showToast(
                    resource.message
                        ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                )
            }

            else -> Unit
        }
    }
}
