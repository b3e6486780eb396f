/*
 * Title and subtitle pair that Gson fills from the "banner_txt" object of RushModeActivateUI.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RushModeBannerInfo(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String?,
)
