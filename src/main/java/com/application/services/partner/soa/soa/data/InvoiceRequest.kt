/*
 * Gson writes this as a body with two non-null strings under the keys type and view.
 */
package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvoiceRequest(
    @SerializedName("type")
    @Expose
    val type: String,

    @SerializedName("view")
    @Expose
    val view: String
)
