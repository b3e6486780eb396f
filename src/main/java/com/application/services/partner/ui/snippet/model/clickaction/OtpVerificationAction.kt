/*
 * Pairs an action_type string with a string-to-string params map from JSON; both are null when
 * their keys are missing.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OtpVerificationAction(
    @SerializedName("action_type") @Expose val actionType: String? = null,
    @SerializedName("params") @Expose val params: Map<String, String>? = null
)
