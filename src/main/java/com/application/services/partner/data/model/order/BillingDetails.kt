/*
 * Holds an order's billing summary parsed from JSON by Gson. It carries totals as text, lists of
 * deduction and addition items, settlement rows, and a meta object with the label for each part.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON stays null. Amounts are strings,
 * so any arithmetic must parse them first. Renaming a property is harmless because SerializedName
 * fixes the key; for example, orderDetailSettlements reads "settlements".
 */
data class BillingDetails(

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("gross_revenue")
    @Expose
    val grossRevenue: String? = null,

    @SerializedName("net_receivable")
    @Expose
    val netReceivable: String? = null,

    @SerializedName("net_amount")
    @Expose
    val netAmount: String? = null,

    @SerializedName("unsettled_amount")
    @Expose
    val unsettledAmount: String? = null,

    @SerializedName("deduction_amount")
    @Expose
    val deductionAmount: String? = null,

    @SerializedName("addition_amount")
    @Expose
    val additionAmount: String? = null,

    @SerializedName("deductions")
    @Expose
    val deductions: List<BillingLineItem>? = null,

    @SerializedName("additions")
    @Expose
    val additions: List<BillingLineItem>? = null,

    @SerializedName("settlements")
    @Expose
    val orderDetailSettlements: List<OrderDetailSettlementData>? = null,

    @SerializedName("meta")
    @Expose
    val billingDetailsMeta: BillingDetailsMeta? = null
)
