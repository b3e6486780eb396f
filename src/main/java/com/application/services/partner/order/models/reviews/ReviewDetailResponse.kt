/*
 * Holds the detail response for one review: the review, its replies, reply permission and
 * placeholder, and dispute and delight information.
 */
package com.application.services.partner.order.models.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * replies allows null entries inside a nullable list, so readers must skip nulls; the key
 * input_placeholder fills replyTextPlaceholder.
 */
data class ReviewDetailResponse(
    @SerializedName("review_detail") @Expose val reviewDetail: ReviewItem?,
    @SerializedName("replies") @Expose val replies: List<ChatItem?>?,
    @SerializedName("can_reply") @Expose val canReply: Boolean?,
    @SerializedName("input_placeholder") @Expose val replyTextPlaceholder: String?,
    @SerializedName("dispute_status") @Expose val disputeStatus: DisputeStatus?,
    @SerializedName("delight_option") @Expose val delightOption: DelightOption?,
    @SerializedName("dispute_info") @Expose val disputeInfo: DisputeInfo?
)
