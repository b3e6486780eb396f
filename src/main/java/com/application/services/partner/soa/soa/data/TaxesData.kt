/*
 * Holds the certificate list and its shared meta block from a taxes payload.
 */
package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Either field is null when its JSON key is absent.
 */
data class TaxesData(
    @SerializedName("certificates") @Expose val certificates: List<TaxCertificate>?,
    @SerializedName("meta") @Expose val meta: InvoiceMeta?
)
