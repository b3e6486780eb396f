/*
 * Gson model pairing the discount details with their amount breakup. Either one is null when
 * absent.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Discount(
    @Expose
    @SerializedName("discount") val discountDetails: DiscountDetails? = null,
    @Expose
    @SerializedName("amountBreakup") val amountBreakup: BreakupInfo? = null
)
