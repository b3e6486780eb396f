/*
 * Top-level Gson model of the tour payload. It carries start and finish step ids, two image URLs,
 * the step list, the bottom tabs and separate nested objects for the menu, home, res and order
 * data.
 */
package com.application.services.partner.zmfeaturetour.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The first four properties have no default value while the rest default to null; the JSON keys
 * startStepId and finishStepId map to startStepID and finishStepID.
 */
data class TourDataResponse(
    @SerializedName("startStepId") @Expose val startStepID: String?,
    @SerializedName("finishStepId") @Expose val finishStepID: String?,
    @SerializedName("insightsImageUrl") @Expose val insightsImageUrl: String?,
    @SerializedName("growthImageUrl") @Expose val growthImageUrl: String?,
    @SerializedName("steps") @Expose val stepsList: List<TourStepData>? = null,
    @SerializedName("bottomTabs") @Expose val bottomTabs: List<TourBottomTabData>? = null,
    @SerializedName("menuData") @Expose val menuData: TourMenuData? = null,
    @SerializedName("homeData") @Expose val homeData: TourHomeData? = null,
    @SerializedName("resData") @Expose val resData: TourResData? = null,
    @SerializedName("orderData") @Expose val orderData: TourOrderData? = null
)
