package com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Escalates a concern to the next level with the partner's reason. */
data class EscalationRaiseRequest(
    @Expose
    @SerializedName("reason")
    val reason: String?,
    @Expose
    @SerializedName("level")
    val level: Int?,
    @Expose
    @SerializedName("previous_ref_id")
    val previousRefId: String?
)
