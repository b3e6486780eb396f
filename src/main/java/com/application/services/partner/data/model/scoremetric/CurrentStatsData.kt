/*
 * Holds one current-stats entry read by Gson, each nullable property bound to the JSON key named
 * in its annotation, with info carried as an AppMessage.
 */
package com.application.services.partner.data.model.scoremetric

import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CurrentStatsData(
    @Expose
    @SerializedName("icon")
    val icon: String?,

    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("value")
    val value: String?,

    @Expose
    @SerializedName("info")
    val info: AppMessage?,

    @Expose
    @SerializedName("type")
    val type: String?,
)
