/*
 * Checks text in a fixed order. Null passes. Input shorter than minLength gets an empty string.
 * Input longer than maxLength gets a plural "max characters" message, but only when maxLength
 * exceeds minLength. Otherwise the text must match the pattern, which allows letters, digits,
 * whitespace, apostrophes and hyphens and rejects leading whitespace ("a-b" passes, " ab" fails).
 */
package com.application.services.partner.promos.utils

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

class TextValidator(val minLength:Int, val maxLength:Int) : InputValidator {
    private val  pattern ="^(?!\\s)[a-zA-Z0-9\\s'-]*$".toRegex()
    override fun validate(input: String?): String? {
        if(input==null)return null
        // Too short: flagged with an empty message
        if(minLength>0 && input.length<minLength) return ""
        if(maxLength>minLength && input.length>maxLength) return AppContextHolder.mContext.resources.getQuantityString(
            R.plurals.max_n_characters,
            maxLength,
            maxLength
        )
        if(pattern.matches(input) && input.isNotBlank()) return null
        return AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturepromos.R.string.spl_chars_not_allowed)
    }

}
