/*
 * Gson model for an extra-budget picker: a title, a subtitle, an info graphic, the offered budget
 * options and the id of the chosen one.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdExtraBudget(

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,

    @SerializedName("selected_extra_budget_id")
    @Expose
    var selectedExtraBudgetId: Int? = null,

    @SerializedName("info_graphic")
    @Expose
    val infoGraphic: InfoGraphicData? = null,

    @SerializedName("budget_options")
    @Expose
    val budgetOptions: List<BudgetOptionData>? = null,

)
