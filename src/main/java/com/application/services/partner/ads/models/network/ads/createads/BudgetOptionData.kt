/*
 * Gson model for one budget choice, mapping snake_case JSON keys onto nullable fields. Every field
 * defaults to null, so a missing key leaves null.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BudgetOptionData(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("extra_budget_id")
    @Expose
    val extraBudgetId: Int? = null,
    @SerializedName("extra_tag")
    @Expose
    val extraTag: String? = null,
)
