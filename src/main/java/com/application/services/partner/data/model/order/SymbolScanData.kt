/*
 * Scan text and a description read from "scanText" and "description"; both are optional and null
 * by default.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SymbolScanData(
    @SerializedName("scanText")
    @Expose
    val scanText: String? = null,
    @SerializedName("description")
    @Expose
    val description: String? = null
)
