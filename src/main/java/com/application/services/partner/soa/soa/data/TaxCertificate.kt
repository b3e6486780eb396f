/*
 * Describes one tax certificate entry as Gson reads it from JSON. Every field is a nullable
 * String, so a missing key leaves null instead of failing.
 */
package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Year and quarter stay raw strings; nothing here parses or checks them.
 */
data class TaxCertificate(
    @SerializedName("date_range_title")
    @Expose
    val dateRangeTitle: String?,

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("year")
    @Expose
    val year: String?,

    @SerializedName("quarter")
    @Expose
    val quarter: String?,

    @SerializedName("tds_path")
    @Expose
    val tdsPath: String?,

    @SerializedName("type")
    @Expose
    val type: String?
)
