/*
 * Validates a contact name: convert returns the localized invalid-name message when the input is
 * null, blank or fails NAME_PATTERN, and returns null when it is valid.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.partner.R
import com.application.services.partner.screens.contactdetails.data.ContactDetailsCurator
import com.application.services.uikit.snippet.InputValidator
import com.application.services.uikit.utils.AppContextHolder

class NameValidator : InputValidator {
    override fun convert(charSequence: CharSequence?): String? = AppContextHolder.mContext.getString(R.string.enter_valid_name).takeIf {
        charSequence == null || charSequence.isBlank() || !ContactDetailsCurator.NAME_PATTERN.matches(charSequence)
    }
}
