/*
 * Checks a contact name input against ContactDetailsCurator.NAME_PATTERN and returns the localized
 * enter_valid_name message when it fails, or null when it passes.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.partner.R
import com.application.services.partner.screens.contactdetails.data.ContactDetailsCurator
import com.application.services.uikit.snippet.InputValidator
import com.application.services.uikit.utils.AppContextHolder

/** Validates the contact name, returning an error message when it is invalid */
class ContactNameValidator : InputValidator {
    override fun convert(input: CharSequence?): String? {
        // The message is looked up on every call, even when the input turns out valid.
        val errorMessage = AppContextHolder.mContext.getString(R.string.enter_valid_name)
        // Null, empty or whitespace-only input is rejected before the pattern is tried.
        return if (input.isNullOrBlank() || !ContactDetailsCurator.NAME_PATTERN.matches(input)) {
            errorMessage
        } else {
            null
        }
    }
}
