/*
 * Gson model for a single breakup row pairing a start text with an end text, both nullable.
 */
package com.application.services.partner.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransactionBreakup(
    @Expose
    @SerializedName("start_text")
    val startText: String?,
    @Expose
    @SerializedName("end_text")
    val endText: String?
)
