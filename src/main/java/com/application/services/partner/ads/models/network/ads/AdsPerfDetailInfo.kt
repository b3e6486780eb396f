/*
 * Gson model for one performance metric: its name, a list of AdsPerfInfo entries read from
 * "value", and an optional error URL.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsPerfDetailInfo(

    @Expose
    @SerializedName("metrics_name")
    var name: String?,

    @Expose
    @SerializedName("value")
    var adsPerfInfos:List<AdsPerfInfo>?,

    @Expose
    @SerializedName("error_url")
    var errorUrl: String?,
)
