package com.zomato.ui.lib.data.action

import com.zomato.ui.lib.data.PhoneNumberData
import java.io.Serializable

/**
 * Starts the country code picker for a phone number field. The picker answers with a
 * SelectCountryCodeActionResultData under RESULT, for the request REQUEST_CODE_FOR_COUNTRY.
 */
class SelectCountryCodeActionData(
    val phoneNumberData: PhoneNumberData? = null,
    val interactionId: String? = null
) : Serializable {
    companion object {
        const val REQUEST_CODE_FOR_COUNTRY = 1001
        const val RESULT = "result"
    }
}
