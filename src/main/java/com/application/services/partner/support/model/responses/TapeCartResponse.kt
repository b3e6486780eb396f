/*
 * Gson model of a cart summary: calculations is a string-to-string map decoded from a JSON object,
 * alongside one order total and a ConfirmationInfo note under info_text.
 */
package com.application.services.partner.support.model.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TapeCartResponse(
        @Expose
        @SerializedName("calculations")
        val calculations: Map<String, String>?,

        @Expose
        @SerializedName("order_total")
        val orderTotal: TapeCartOrderTotal?,

        @Expose
        @SerializedName("info_text")
        val infoText: ConfirmationInfo?
)
