/*
 * Wraps one JSON object whose data key holds a list of CardItemData entries, each field nullable
 * when the key is missing.
 */
package com.application.services.partner.statistics.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SalesData(
    @SerializedName("data")
    @Expose
    var data: List<CardItemData>?
)
