/*
 * Request body of five nullable strings serialized under snake_case keys; both postback parameter
 * fields travel as single strings rather than maps.
 */
package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DownloadInvoiceRequest(
    @SerializedName("invoice_number")
    @Expose
     val invoiceNumber: String?,
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("download_ti_postback_params")
    @Expose
    val downloadTIPostbackParams: String?,
    @SerializedName("download_cndn_postback_params")
    @Expose
    val downloadCNDNPostbackParams: String?,
    @SerializedName("view")
    @Expose
    val view: String?
)
