/*
 * Returns null for a valid phone number and a localized message otherwise. Null or blank input
 * gets the empty-number message, and any other input must be exactly requiredLength characters and
 * match Patterns.PHONE.
 */
package com.application.services.uikit.snippet

import android.util.Patterns
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

class PhoneNumberValidator(val requiredLength: Int = 10) : InputValidator {

    override fun convert(input: CharSequence?): String? {

        if (input.isNullOrBlank())
            return AppContextHolder.mContext.getString(R.string.empty_phone_number)

        return if (input.length == requiredLength && Patterns.PHONE.matcher(input).matches())
            null
        else
            AppContextHolder.mContext.getString(R.string.error_phone_number)
    }
}
