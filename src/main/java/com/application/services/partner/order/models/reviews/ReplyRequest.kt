/*
 * Request body for replying to a review: comment text, review id, a non-null res id, and a
 * dispute_after_reply flag that defaults to false.
 */
package com.application.services.partner.order.models.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReplyRequest(
    @SerializedName("comment")
    @Expose
    val comment: String?,
    @SerializedName("review_id")
    @Expose
    val reviewId: String?,
    @SerializedName("dispute_after_reply")
    @Expose
    val disputeReview: Boolean? = false,
    @SerializedName("res_id")
    @Expose
    val resId: String
)
