/*
 * JSON request body. messageUUID and makeCall default to null, so callers need only pass entity,
 * which has no default even though it is nullable.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InitiateSFARequest(
    @Expose
    @SerializedName("message_uuid") val messageUUID: String? = null,
    @Expose
    @SerializedName("make_call") val makeCall: Boolean? = null,
    @Expose
    @SerializedName("entity") val entity: String?
)
