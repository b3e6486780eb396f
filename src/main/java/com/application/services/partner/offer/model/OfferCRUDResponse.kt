/*
 * Holds a parsed reply with an optional dialog, a message and a status string, and Gson leaves any
 * missing key null.
 */
package com.application.services.partner.offer.model

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferCRUDResponse(
    @Expose
    @SerializedName("dialog")
    val dialog: DialogData?,

    @Expose
    @SerializedName("message")
    val message: String?,

    @Expose
    @SerializedName("status")
    val status: String?
)
