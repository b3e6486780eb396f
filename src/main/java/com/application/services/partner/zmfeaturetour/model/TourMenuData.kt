/*
 * Menu part of the tour: a list of items, a nested TourResData and two titles, all optional.
 */
package com.application.services.partner.zmfeaturetour.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This resData is its own field, distinct from TourDataResponse.resData, though both use the same
 * type.
 */
data class TourMenuData(
    @SerializedName("menuItems") @Expose val menuItems: List<TourMenuItemData>? = null,
    @SerializedName("resData") @Expose val resData: TourResData? = null,
    @SerializedName("categoryTitle") @Expose val categoryTitle: String? = null,
    @SerializedName("subcategoryTitle") @Expose val subcategoryTitle: String? = null
)
