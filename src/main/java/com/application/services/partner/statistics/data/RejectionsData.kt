/*
 * Groups a list of CardItemData entries under one optional source label.
 */
package com.application.services.partner.statistics.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RejectionsData(

    @Expose @SerializedName("data")
    var data: List<CardItemData>?,

    @Expose @SerializedName("source")
    var source: String? = null
)
