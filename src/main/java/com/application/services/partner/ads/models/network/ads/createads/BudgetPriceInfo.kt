/*
 * Gson model for the price breakdown of a budget: amounts, an info string, a tooltip, a final-pay
 * label and two lists of PriceData lines, all nullable.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property finalPayAmountText is read from the key final_pay_label, because Gson matches on
 * the annotation and not the property name. The amounts are Float, so fractional values carry
 * float rounding.
 */
data class BudgetPriceInfo(
    @SerializedName("extra_info")
    @Expose
    val extraInfo: String? = null,
    @SerializedName("total_amount")
    @Expose
    val totalAmount: Float? = null,
    @SerializedName("discount_amount")
    @Expose
    val discountAmount: Float? = null,
    @SerializedName("tool_tip_info")
    @Expose
    val toolTipInfo: ToolTipInfoData? = null,

    @SerializedName("final_pay_label")
    @Expose
    val finalPayAmountText: String? = null,

    @SerializedName("final_pay_price_info")
    @Expose
    val finalPayPriceInfo: List<PriceData>? = null,
    @SerializedName("price_info")
    @Expose
    val priceInfo: List<PriceData>? = null
)
