/*
 * Validates the length of the FSSAI application number each time the input changes. The passed
 * text is ignored, and the length is read from the input field itself. It refreshes the
 * raise-ticket button, picks an error message against the required length, shows it on the field
 * and sends it to analytics.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.model.responses.FssaiDetailsResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder

class FssaiLengthValidator(
    private val fragment: FSSAIUpdateFragment,
    private val response: FssaiDetailsResponse
) :
    (String) -> Unit {
    /**
     * Refreshes the button state and shows the length error for the entered FSSAI number.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") data: String) {
        fragment.binding?.btnRaiseTicket?.let {
            it.isEnabled = fragment.isSubmitEnabled()
        }

        var error: String = ""
        var length: Int
        fragment.binding?.inputApplicationNumber?.editText?.text?.let {
            length = it.length
            fragment.binding?.inputApplicationNumber?.apply {
                // Falls back to 17 when the response gives no length. With 17, a length of 10
                // gives the minimum-length error and 18 gives the maximum-length error. A length
                // of 0 or exactly 17 gives an empty string, which clears the error.
                val requiredLength = response.applicationNumberLength ?: 17
                error = when {
                    (length > 0 && length < requiredLength) -> {
                        AppContextHolder.mContext.resources.getString(
                            R.string.fssai_application_error,
                            requiredLength
                        )
                    }

                    length > requiredLength -> {
                        AppContextHolder.mContext.resources.getString(
                            R.string.fssai_application_error_max,
                            requiredLength
                        )
                    }

                    else -> ""
                }

                // Update error state on the UI
                fragment.binding?.inputApplicationNumber?.error = error

                // The event is sent on every change, including when the error is empty.
                AnalyticsEvent(
                    "fssai_application_error",
                    arrayOf(error, AppPreferences2.getResId(), AppPreferences2.getUserId())
                ).send()

                this.error = error
            }
        }
    }
}
