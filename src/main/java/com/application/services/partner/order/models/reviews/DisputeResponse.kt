/*
 * Holds the Gson-parsed reply to a dispute: a status string, an optional sticky footer text
 * config, and an action that defaults to null when built from Kotlin.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DisputeResponse(
    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("dispute_sticky_footer")
    @Expose
    val stickyFooter: ZMTextConfig?,

    @SerializedName("action")
    @Expose
    val action: String? = null
)
