/*
 * Gson model of the reply to a notification change: a status string, an optional dialog to show,
 * and a message, all nullable.
 */
package com.application.services.partner.data.model.notificationsubscription

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationResponseData(
        @SerializedName("status")
        @Expose
        val status: String?,

        @SerializedName("dialog")
        @Expose
        val dialogToShow: DialogData?,

        @SerializedName("message")
        @Expose
        val message: String?

)
