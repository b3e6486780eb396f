/*
 * Validates name input, returning an error message for invalid text and null for valid text.
 */
package com.application.services.partner.screens.contactdetails.data

import com.application.services.partner.R
import com.application.services.uikit.snippet.InputValidator
import com.application.services.uikit.utils.AppContextHolder

class NameInputValidator : InputValidator {
    override fun convert(sequence: CharSequence?): String? {
        // The error message is looked up on every call, including valid ones.
        val getString = AppContextHolder.mContext.getString(R.string.enter_valid_name)
        // Null, empty or whitespace-only input fails before NAME_PATTERN is tried.
        return if (sequence.isNullOrBlank() || !ContactDetailsCurator.NAME_PATTERN.matches(sequence)) {
            getString
        } else {
            null
        }
    }
}
