/*
 * Carries the text that goes with the invoice list: a button title, the tab names under
 * header_list and the no_transaction_title string, all nullable.
 */
package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvoiceMeta(
    @SerializedName("button_title")
    @Expose
    val btnTitle: String?,

    @SerializedName("header_list")
    @Expose
    val headerTabsList: List<String>?,

    @SerializedName("no_transaction_title")
    @Expose
    val noTransactionTitle: String?
)
