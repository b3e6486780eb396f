/*
 * Gson model of the server's reply to submitted feedback: a status and message, whether to disable
 * the popup, an optional dialog, a list of styled actionable texts under "mx_actionable", and the
 * updated order.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.data.model.StyledText
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("disable_popup") val disablePopup: Boolean?,
    @Expose @SerializedName("dialog") val dialog: DialogData?,
    @Expose @SerializedName("mx_actionable") val actionableList: List<StyledText>?,
    @Expose @SerializedName("order") val order: OrderItem?
)
