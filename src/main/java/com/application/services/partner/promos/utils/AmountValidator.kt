/*
 * Validates an amount string: null passes, and so do digits with an optional one- or two-digit
 * decimal part ("12.5"), while anything else ("12.345", ".5") gets a localized error message.
 */
package com.application.services.partner.promos.utils

import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder

class AmountValidator : InputValidator {
    private val pattern = "^[0-9]+(\\.[0-9]{1,2})?$".toRegex()
    override fun validate(input: String?):String? {
        if (input == null) return null
        return if (pattern.matches(input) && input.isNotBlank()) {
            null
        } else {
            AppContextHolder.mContext.resources.getString(R.string.please_provide_proper_input)
        }
    }


}
