/*
 * Describes one refund choice as Gson reads it: amounts, texts, a flag, a type and an action.
 * Several Kotlin names differ from their JSON keys, such as "displayCost" to display_cost,
 * "breakupText" to refundBreakupText, "type" to refundType and "displayMessage" to displayData.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * action alone has no default, so Kotlin callers must always pass it.
 */
data class RefundOptions(
    @SerializedName("id") @Expose val id: Int? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("amount") @Expose val amount: Float? = null,
    @SerializedName("displayCost") @Expose val display_cost: String? = null,
    @SerializedName("refundTypeText") @Expose val refundTypeText: String? = null,
    @SerializedName("breakupText") @Expose val refundBreakupText: String? = null,
    @SerializedName("percentage") @Expose val percentage: Float? = null,
    @SerializedName("flag") @Expose val flag: RecommendedFlag? = null,
    @SerializedName("type") @Expose val refundType: String? = null,
    @SerializedName("displayMessage") @Expose val displayData: AppMessage? = null,
    @SerializedName("action") @Expose val action: String,
    // PLACEHOLDER key: the symbol put before amount in the complaint card's refund text.
    @SerializedName("currencySymbol") @Expose val currencySymbol: String? = null
) {
    /**
     * Refund type strings kept as constants beside the refundType field they are named after.
     */
    companion object{
        const val REFUND_TYPE_PROMO = "PROMO"
        const val REFUND_TYPE_SOURCE = "SOURCE"
        const val REFUND_TYPE_WINBACK  = "WINBACK"
    }
}
