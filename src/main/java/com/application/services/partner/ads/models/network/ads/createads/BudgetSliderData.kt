/*
 * Gson model for a budget slider: an id, lower and upper bounds as BudgetSliderValueData, a
 * default BudgetPriceInfo and a step count.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * defaultValue comes from the key default_price_detail. Nothing here checks that the minimum is
 * below the maximum or that steps is positive.
 */
data class BudgetSliderData(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("min_value")
    val minValue: BudgetSliderValueData? = null,
    @Expose
    @SerializedName("max_value")
    val maxValue: BudgetSliderValueData? = null,
    @Expose
    @SerializedName("default_price_detail")
    val defaultValue: BudgetPriceInfo? = null,
    @Expose
    @SerializedName("steps")
    val steps: Int? = null
)
