/*
 * Gson model for an ad campaign's budget figures and their nested estimates; every field is
 * nullable with a null default, so any key absent from the JSON stays null.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdBudgetParams(

    @SerializedName("target_leads")
    @Expose
    val targetLeads: Int? = null,

    @SerializedName("cost_per_visit")
    @Expose
    val cpv: Float? = null,

    @SerializedName("total_amount")
    @Expose
    val totalAmount: Float? = null,

    @SerializedName("discount_amount")
    @Expose
    val discountAmount: Float? = null,

    @SerializedName("estimates")
    @Expose
    val estimates: AdsBudgetEstimatesParam? = null
)
