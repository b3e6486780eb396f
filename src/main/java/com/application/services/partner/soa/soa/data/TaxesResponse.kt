/*
 * Top-level envelope for the taxes call, wrapping TaxesData under "data" beside a "message"
 * string.
 */
package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TaxesResponse(

    @SerializedName("data") @Expose val data: TaxesData?,
    @SerializedName("message") @Expose val message: String?
)
