/*
 * Chat feedback body keyed by the non-null uniqueSessionId, which is sent as chat_id. The response
 * and feedback text may be null, and isExpired defaults to true.
 */
package com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SChatFeedBackRequest(
    @SerializedName("response") @Expose val responseText: String?,
    @SerializedName("feedback") @Expose val feedBackText: String?,
    @SerializedName("chat_id") @Expose val uniqueSessionId: String,
    @SerializedName("is_expired") @Expose val isExpired: Boolean = true,
)
