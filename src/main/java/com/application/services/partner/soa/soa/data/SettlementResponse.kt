package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Payouts page: the header title and the UTR settlements with their meta; fields left out of the
 * JSON stay null.
 */
data class SettlementResponse(
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("data") @Expose val utrSettlements: UTRSettlementsData?
)
