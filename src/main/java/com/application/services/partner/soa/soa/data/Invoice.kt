/*
 * Holds one invoice entry that Gson reads from JSON, with each property bound to its snake_case
 * key through SerializedName. Every field is nullable, so a key missing from the payload leaves
 * that property null.
 */
package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * creditDebitNotes comes from the credit_debit_note key as a list of plain strings, not nested
 * objects.
 */
data class Invoice(
    @SerializedName("type")
    @Expose
    val type: String?,

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("id")
    @Expose
    val id: String?,

    @SerializedName("month")
    @Expose
    val month: String?,

    @SerializedName("invoice_path")
    @Expose
    val invoicePath: String?,

    @SerializedName("tcs_path")
    @Expose
    val tcsPath: String?,

    @SerializedName("credit_debit_note")
    @Expose
    val creditDebitNotes: List<String>?,

    @SerializedName("download_ti_postback_params")
    @Expose
    val downloadTIPostbackParams: String?,

    @SerializedName("download_cndn_postback_params")
    @Expose
    val downloadCndnPostbackParams: String?
)
