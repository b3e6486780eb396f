/*
 * Description, image URL and name under the res prefix, each optional and read by Gson from keys
 * of the same name.
 */
package com.application.services.partner.zmfeaturetour.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Used in both TourDataResponse and TourMenuData.
 */
data class TourResData(
    @SerializedName("resDesc") @Expose val resDesc: String? = null,
    @SerializedName("resImageUrl") @Expose val resImageUrl: String? = null,
    @SerializedName("resName") @Expose val resName: String? = null
)
