/*
 * Groups reject reasons into three lists from separate JSON fields for non-logs, logs and pick-up
 * rejections; all three are non-nullable and have no defaults.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RejectionObject(
    @SerializedName("non_logs_rejection_message")
    @Expose
    val nonLogsRejectionMessages: List<RejectReason>,
    @SerializedName("logs_rejection_message")
    @Expose
    val logsRejectionMessages: List<RejectReason>,
    @SerializedName("pick_up_rejection_message")
    @Expose
    val pickUpRejectionMessages: List<RejectReason>
)
