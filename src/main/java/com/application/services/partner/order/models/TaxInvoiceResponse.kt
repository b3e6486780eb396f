/*
 * Reads a status, a message and the invoice markup from the JSON key invoice_html; all three are
 * null when absent.
 */
package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TaxInvoiceResponse(

    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("message")
    val message: String?,

    @Expose
    @SerializedName("invoice_html")
    val htmlData: String?

)
