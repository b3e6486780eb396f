/*
 * Gson model for a titled list of pitch items. The list comes from the JSON key info_list and may
 * be null.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsIntroPitchListData(

    @SerializedName("info_list")
    @Expose
    val introPitchDataList: List<AdsIntroPitchData>? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,
)
