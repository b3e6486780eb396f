/*
 * Top-level invoice response: the data key holds InvoiceData and message holds a string, and
 * either is null when absent.
 */
package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvoicesResponse(
    @SerializedName("data")
    @Expose
    val invoiceData: InvoiceData?,

    @SerializedName("message")
    @Expose
    val message: String?
)
