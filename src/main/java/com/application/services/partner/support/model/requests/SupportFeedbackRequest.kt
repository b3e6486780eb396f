/*
 * Request body for support feedback, serialized by Gson into snake_case keys; every field defaults
 * to null, so callers set only what applies to the feedback being sent.
 */
package com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, null fields are left out of the JSON, so unset properties are not
 * sent at all. Tags are Ints, while option ids are Strings.
 */
data class SupportFeedbackRequest(
    @SerializedName("ticket_id")
    @Expose
    val ticketId: String? = null,
    @SerializedName("ticket_issue")
    @Expose
    val ticketIssue: String? = null,
    @SerializedName("ticket_subissue")
    @Expose
    val ticketSubIssue: String? = null,
    @SerializedName("order_id")
    @Expose
    val orderId: String? = null,
    @SerializedName("support_option")
    @Expose
    val supportOption: String? = null,
    @SerializedName("support_suboption")
    @Expose
    val supportSubOption: String? = null,
    @SerializedName("feedback")
    @Expose
    val feedback: String? = null,
    @SerializedName("description")
    @Expose
    val description: String? = null,
    @SerializedName("category_id")
    @Expose
    val categoryId: String? = null,
    @SerializedName("tags")
    @Expose
    val selectedTags: List<Int>? = null,
    @SerializedName("selected_option_ids")
    @Expose
    val selectedOptionIds: List<String>? = null,
    @SerializedName("redressal_type")
    @Expose
    val redressalType: String? = null
)
