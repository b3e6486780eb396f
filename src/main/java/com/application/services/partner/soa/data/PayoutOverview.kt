/*
 * Gson-mapped payout summary holding a title, an amount, bank detail text, and billable and lost
 * order texts with their counts. Every field is a nullable string, so the counts arrive as text
 * rather than numbers.
 */
package com.application.services.partner.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PayoutOverview(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("amount") val amount: String?,
    @Expose @SerializedName("bank_detail") val bankDetail: String?,
    @Expose @SerializedName("billable_order_text") val billableOrdersText: String?,
    @Expose @SerializedName("billable_order_count") val billableOrdersCount: String?,
    @Expose @SerializedName("lost_order_text") val lostOrdersText: String?,
    @Expose @SerializedName("lost_order_count") val lostOrdersCount: String?
)
