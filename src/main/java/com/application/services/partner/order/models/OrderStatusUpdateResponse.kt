/*
 * Gson model for the reply to an order status change. It carries an optional message, a regular
 * dialog and a support dialog, the updated order, a status string and rejection feedback. Every
 * field is nullable, so keys missing from the JSON stay null.
 */
package com.application.services.partner.order.models

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RejectionFeedbackInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderStatusUpdateResponse(
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("dialog") val dialogData: DialogData?,
    @Expose @SerializedName("support_dialog") val supportDialogData: DialogData?,
    @Expose @SerializedName("order") val order: OrderItem?,
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("rejection_view") val rejectionFeedbackInfo: RejectionFeedbackInfo?
) {

    companion object {

    }

}
