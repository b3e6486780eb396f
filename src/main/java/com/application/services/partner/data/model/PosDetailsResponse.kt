/*
 * Wraps a point-of-sale details reply from JSON: status and message strings, the PosDetails object
 * under the config key, and a ZMEmptyStateConfig under empty_state.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.ZMEmptyStateConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so a reply without config leaves posDetails null.
 */
data class PosDetailsResponse(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("config")
    @Expose
    val posDetails: PosDetails?,

    @SerializedName("empty_state")
    @Expose
    val emptyState: ZMEmptyStateConfig?
)
