/*
 * Pairs the invoice list with its InvoiceMeta; Gson leaves either one null when its key is absent.
 */
package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvoiceData(
    @SerializedName("invoices")
    @Expose
    val invoices: List<Invoice>?,

    @SerializedName("meta")
    @Expose
    val meta: InvoiceMeta?
)
