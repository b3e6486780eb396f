package com.application.services.uikit.snippet

/**
 * Partial-update payloads for phone input rows, keyed by the row's item id.
 */
sealed class PhoneInputPayload(open val itemId: String?) {
    /** A new country code picked for the row: it is stored on the item and shown on the chooser. */
    data class CodeChange(override val itemId: String?, val code: String?) : PhoneInputPayload(itemId)
}
