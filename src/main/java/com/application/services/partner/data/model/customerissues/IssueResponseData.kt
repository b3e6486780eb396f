/*
 * Holds an issue's refund option, amount, percentage, no-refund reason, tab id, res id and
 * redressal type, each mapped by Gson from a JSON key.
 */
package com.application.services.partner.data.model.customerissues

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only id, refundOptionId and resId have no defaults, so Kotlin callers must pass them.
 * noRefundReasonText is read from the key no_refund_reason_description.
 */
data class IssueResponseData(
    @Expose @SerializedName("id")
    val id: String?,

    @Expose @SerializedName("refund_option_id")
    val refundOptionId: Int?,

    @Expose @SerializedName("has_merchant_opted_refund")
    val hasMerchantOptedRefund: Boolean = false,

    @Expose @SerializedName("amount")
    val amount: Float? = null,

    @Expose @SerializedName("percentage")
    val percentage: Float? = null,

    @Expose @SerializedName("no_refund_reason_id")
    val nonRefundReasonId: Int? = null,

    @Expose @SerializedName("no_refund_reason_description")
    val noRefundReasonText: String? = null,

    @Expose @SerializedName("refund_type")
    val refundType: String? = null,

    @Expose @SerializedName("tab_id")
    val tabId: String? = null,

    @Expose @SerializedName("res_id")
    val resId: String,

    @Expose @SerializedName("redressal_type")
    val redressalType: String? = null
)
