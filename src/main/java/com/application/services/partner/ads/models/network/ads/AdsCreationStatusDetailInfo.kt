/*
 * Holds the two text lists shown with an ad's creation status, read from the JSON keys first_list
 * and second_list.
 */
package com.application.services.partner.ads.models.network.ads

import com.application.services.partner.ads.models.network.ads.createads.AdsTextType
import com.application.services.partner.ads.models.network.ads.createads.BillInfoText
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson does not check Kotlin nullability, so null list entries can still arrive.
 */
data class AdsCreationStatusDetailInfo(
    @Expose @SerializedName("first_list") val items: List<AdsTextType>? = null,
    @Expose @SerializedName("second_list") val adsRefundInfo: List<BillInfoText>? = null,
)
