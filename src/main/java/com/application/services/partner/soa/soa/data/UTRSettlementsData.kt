/*
 * Pairs the settlement rows with their meta block; the JSON key "settlements" maps to
 * utrSettlementList.
 */
package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both may be null, so an absent list differs from an empty one.
 */
data class UTRSettlementsData(
    @SerializedName("settlements")
    @Expose
    val utrSettlementList: List<UTRSettlement>?,

    @SerializedName("meta") @Expose
    val utrSettlementMeta: UTRSettlementMeta?
)
