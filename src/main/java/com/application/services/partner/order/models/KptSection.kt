/*
 * Reads a title, a subtitle and the default, minimum, maximum and step values in minutes from
 * JSON. The step is accepted under either stepSizeMins or stepSizeMin, and the min, max and
 * default keys use the capitalised KPT spelling.
 */
package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class KptSection(
    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("subtitle")
    val subtitle: String?,

    @Expose
    @SerializedName("defaultKPTMins")
    val defaultKptMins: Int,

    @Expose
    @SerializedName("minKPTMins")
    val minKptMins: Int,

    @Expose
    @SerializedName("maxKPTMins")
    val maxKptMins: Int,

    @Expose
    @SerializedName("stepSizeMins", alternate = ["stepSizeMin"])
    val stepSizeMins: Int
)
