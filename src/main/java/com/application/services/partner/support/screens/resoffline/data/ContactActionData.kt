package com.application.services.partner.support.screens.resoffline.data

/**
 * The action of a contact row on the outlet-offline screen: [type] "phone" dials, "email" writes
 * to [recipient] with [subject]; [value] is what the row shows.
 */
data class ContactActionData(
    val type: String? = null,
    val value: String? = null,
    val recipient: String? = null,
    val subject: String? = null
)
