/*
 * Holds the display labels that pair with the BillingDetails values, one title for each amount,
 * list and settlement column. They are read from that object's "meta" key.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each label defaults to null, so code that shows it must handle a missing one. deductionTitle is
 * read from the plural key "deductions_title", so the property name and the JSON key differ.
 */
data class BillingDetailsMeta(
    @SerializedName("gross_revenue_title")
    @Expose
    val grossRevenueTitle: String? = null,

    @SerializedName("unsettled_amount_title")
    @Expose
    val unsettledAmountTitle: String? = null,

    @SerializedName("deductions_title")
    @Expose
    val deductionTitle: String? = null,

    @SerializedName("additions_title")
    @Expose
    val additionsTitle: String? = null,

    @SerializedName("net_receivable_title")
    @Expose
    val netReceivableTitle: String? = null,

    @SerializedName("settlement_title")
    @Expose
    val settlementTitle: String? = null,

    @SerializedName("status_title")
    @Expose
    val statusTitle: String? = null,

    @SerializedName("date_title")
    @Expose
    val dateTitle: String? = null,

    @SerializedName("utr_title")
    @Expose
    val utrTitle: String? = null,

    @SerializedName("type_title")
    @Expose
    val typeTitle: String? = null,

    @SerializedName("settled_amount_title")
    @Expose
    val settledAmountTitle: String? = null
)
