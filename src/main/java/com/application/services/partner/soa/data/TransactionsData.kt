/*
 * Response envelope holding the transactions payload under "data" beside a server message; either
 * may be null.
 */
package com.application.services.partner.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransactionsData(
    @Expose
    @SerializedName("data")
    val data: Transactions?,
    @Expose
    @SerializedName("message")
    val message: String?
)
