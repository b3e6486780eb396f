package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model for one settlement record; every field stays a raw nullable string, with no parsing
 * of amount or date.
 */
data class OrderDetailSettlementData(

    /**
     * the order settlement amount
     */
    @Expose
    @SerializedName("amount")
    val amount: String? = null,

    /**
     * the order settlement transaction date
     */
    @Expose
    @SerializedName("transaction_date")
    val transactionDate: String? = null,

    /**
     * the order settlement transaction type
     */
    @Expose
    @SerializedName("type")
    val type: String? = null,

    /**
     * the order settlement utr id
     */
    @Expose
    @SerializedName("utr")
    val utr: String? = null,

    /**
     * the order settlement state
     */
    @Expose
    @SerializedName("state")
    val state: String? = null,
)
