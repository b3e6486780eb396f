/*
 * Carries the body sent when reporting a review: a description, proof image strings, and the
 * review, reason and res ids.
 */
package com.application.services.partner.order.models.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, a null property is omitted from the serialized JSON rather than
 * written as null.
 */
data class ReportReviewRequest(
    @SerializedName("description") @Expose val description: String?,
    @SerializedName("proof_images") @Expose val proofImages: List<String>?,
    @SerializedName("review_id") @Expose val reviewID: String?,
    @SerializedName("reason_id") @Expose val reasonID: String?,
    @SerializedName("res_id") @Expose val resID: String?
)
