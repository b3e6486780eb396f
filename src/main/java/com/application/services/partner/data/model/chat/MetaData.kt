/*
 * Describes a support issue by type, sub type, order id and subject, and is sent as JSON inside
 * PayloadTokenRequest.
 */
package com.application.services.partner.data.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The properties are private, so Kotlin callers cannot read them back, but Gson still serializes
 * them through reflection.
 */
data class MetaData(
    @Expose @SerializedName("issue_sub_type") private val issueSubType: String? = null,
    @Expose @SerializedName("issue_type") private val issueType: String? = null,
    @Expose @SerializedName("order_id") private val orderId: String? = null,
    @Expose @SerializedName("subject") private val subject: String? = null
)
