/*
 * Runs on each change to the license number text. When the view is ready it stores the text in the
 * view model, then enables the cancel button from the fragment's validity check. It sets or clears
 * a length error on the input field. Each call also sends an analytics event carrying the error
 * text, including when that text is empty.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.model.responses.FssaiDetailsResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder

class FssaiLicenseValidator(
    private val fragment: FSSAIUpdateFragment,
    private val response: FssaiDetailsResponse
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        if (fragment.isViewReady()) {
            fragment.viewModel.licenseNumberLiveData.value = it
        }

        val binding = fragment.binding
        val cancelBtn = binding?.btnCancel as ZButton?
        cancelBtn?.isEnabled = fragment.isInputValid()

        val editText = binding?.inputEmail?.editText?.text
        if (editText != null) {
            val length = editText.length
            val emailInputLayout = binding?.inputEmail
            if (emailInputLayout == null) return

            // Falls back to 14 characters when the response gives no length
            val expectedLicenseLength = response.licenseLength ?: 14
            // Example with the fallback length of 14: 10 characters give the too-short message, 15
            // give the too-long one, and 0 or exactly 14 give an empty error, which clears it.
            val res = if (length > 0 && length < expectedLicenseLength) {
                 AppContextHolder.context.resources.getString(R.string.fssai_license_error, expectedLicenseLength)
            } else if (length > expectedLicenseLength) {
                 AppContextHolder.context.resources.getString(R.string.fssai_license_error_max, expectedLicenseLength)
            } else {
                ""
            }

            binding?.inputEmail?.setError(res)
            AnalyticsEvent("fssai_license_error", res, AppPreferences2.res_id, AppPreferences2.user_id).send()
            emailInputLayout.setError(res)
        }
    }
}
