/*
 * Result of sending a reply, parsed by Gson: the updated review, the sent chat item, and a
 * BaseResponse held as disputeStatusAfterReply.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.data.model.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReplyResponse(
    @SerializedName("review")
    @Expose
    val review: ReviewItem?,
    @SerializedName("sent_item")
    @Expose
    val sentReply: ChatItem?,
    @SerializedName("dispute_status")
    @Expose
    val disputeStatusAfterReply: BaseResponse?
)
