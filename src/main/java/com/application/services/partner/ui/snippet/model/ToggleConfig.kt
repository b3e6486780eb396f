/*
 * Carries a toggle's is_enabled and status as nullable strings from JSON, and callers decide what
 * the text means.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ToggleConfig(
    @Expose
    @SerializedName("is_enabled")
    val isEnabled: String? = null,
    @Expose
    @SerializedName("status")
    val status: String? = null
)
