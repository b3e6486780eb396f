/*
 * Holds one budget step of ad creation as Gson parses it from JSON. Each property is bound to the
 * snake_case key named in its SerializedName annotation. Nested models carry the step's budget
 * parameters, slider, pricing, offers, expected performance and button.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.ads.models.network.ads.AdsPerformanceData
import com.application.services.partner.ads.models.network.ads.OfferInfoData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent key reads as null, and isValidBudgetData is then
 * neither true nor false. The three var properties can be replaced after parsing, which also
 * changes this data class's equals and hashCode.
 */
data class AdsBudgetData(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,

    @SerializedName("error_msg")
    @Expose
    val errorMsg: String? = null,

    @SerializedName("is_valid_budget_data")
    @Expose
    val isValidBudgetData: Boolean? = null,

    @SerializedName("budget_params")
    @Expose
    val adsBudgetParams: AdBudgetParams? = null,

    @SerializedName("offers_info_data")
    @Expose
    var offerInfoData: OfferInfoData?,

    @SerializedName("budget_slider_data")
    @Expose
    var budgetSliderData: BudgetSliderData?,

    @SerializedName("pricing_detail")
    @Expose
    var priceDetail: BudgetPriceInfo?,

    @SerializedName("ads_performance")
    @Expose
    val expectedPerformanceData: AdsPerformanceData? = null,

    @SerializedName("button_info")
    @Expose
    val buttonInfo: AdsButtonInfo? = null

    )
