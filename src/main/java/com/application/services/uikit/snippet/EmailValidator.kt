/*
 * Returns a localized error for null or blank input, or for input that fails Android's email
 * pattern; otherwise it returns null.
 */
package com.application.services.uikit.snippet

import android.util.Patterns
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

class EmailValidator : InputValidator {
    override fun convert(input: CharSequence?): String? =
        if (input.isNullOrBlank()) {
            AppContextHolder.mContext.getString(R.string.email_mandatory)
        } else if (!Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
            AppContextHolder.mContext.getString(R.string.error_email)
        } else {
            null
        }
}
