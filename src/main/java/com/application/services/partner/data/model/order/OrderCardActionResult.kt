package com.application.services.partner.data.model.order

/** Outcome of an action taken on an order card: the action's index and what the response asks to show. */
data class OrderCardActionResult(
    val action: Int,
    val dialogData: DialogData?,
    val rejectionFeedbackInfo: RejectionFeedbackInfo? = null
)
