/*
 * Holds the list of report actions offered for a review, each a text config, with a page title,
 * title and subtitle shown above it.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * reportActions can be null as well as empty, so callers need to handle both.
 */
data class ReportReviewReasonsResponse(
    @SerializedName("page_title") @Expose val pageTitle: String?,
    @SerializedName("title") @Expose val title: ZMTextConfig?,
    @SerializedName("subtitle") @Expose val subtitle: ZMTextConfig?,
    @SerializedName("report_actions") @Expose val reportActions: List<ZMTextConfig>?
)
