/*
 * Describes one complaint timeline message: title, tag and subtitle texts plus when and in what
 * form it was actioned, all optional.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * titleMessage is filled from the JSON key "message"; actionedAt and actionedAtType are kept as
 * raw strings.
 */
data class ComplaintMessageData(
    @Expose
    @SerializedName("message")
    val titleMessage: AppMessage? = null,
    @Expose
    @SerializedName("actionedAt")
    val actionedAt: String? = null,
    @Expose
    @SerializedName("actionedAtType")
    val actionedAtType: String? = null,
    @Expose @SerializedName("tagMessage") val tagMessage: AppMessage? = null,
    // PLACEHOLDER key: the timeline row's second line (CustomerIssueUsecase).
    @Expose @SerializedName("subtitleMessage") val subtitleMessage: AppMessage? = null,
)
