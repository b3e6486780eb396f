/*
 * Gson model of handover timing: a min and max range with a step size and the chosen time, plus
 * preparation-delay fields. Three delay fields use Kotlin names that differ from their JSON keys;
 * preparationDelayTime, for example, maps to delayInMins.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HandoverDetails(
    @Expose
    @SerializedName("maxTime")
    val maxTime: Int = 0,
    @Expose
    @SerializedName("minTime")
    val minTime: Int = 0,
    @Expose
    @SerializedName("stepSize")
    val stepSize: Int = 0,
    @Expose
    @SerializedName("text")
    val text: String? = null,
    @Expose
    @SerializedName("time")
    var time: Int = 0,
    @Expose
    @SerializedName("preparationDelayTime")
    var delayInMins: Int = 0,
    @Expose
    @SerializedName("delayMarkedAt")
    var delayMarkedAt: String? = null,
    @Expose
    @SerializedName("isPreparationDelayAllowed")
    var isPickupDelayedEnabled: Boolean = false
)
