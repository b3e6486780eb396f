/*
 * Gson model for one transactions payload, mapping the JSON "orders" array to SoaTransaction items
 * with optional screen metadata.
 */
package com.application.services.partner.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Transactions(
    @Expose
    @SerializedName("orders")
    val listOfTransactions: List<SoaTransaction>?,
    @Expose
    @SerializedName("meta")
    val meta: TransactionsMetaData?
)
