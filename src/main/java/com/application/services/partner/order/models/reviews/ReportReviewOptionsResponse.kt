/*
 * Models the top-level JSON object for the report-review options screen, nesting the header, input
 * section, submit button and footer alongside a plain page-title string.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportReviewOptionsResponse(
    @SerializedName("page_title") @Expose val pageTitle: String?,
    @SerializedName("header") @Expose val header: ReportReviewHeader?,
    @SerializedName("input") @Expose val input: ReportReviewInput?,
    @SerializedName("submit_button") @Expose val submitButton: ZMButtonConfig?,
    @SerializedName("footer") @Expose val footer: ReportReviewFooter?,
)
