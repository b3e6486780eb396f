/*
 * Holds the aerobar list read from JSON key "aerobars", kept through code shrinking by @Keep for
 * reflection.
 */
package com.application.services.partner.data.model.order

import androidx.annotation.Keep
import com.application.services.partner.ui.snippet.model.AerobarData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ComplaintsMetaData(
    @Expose
    @SerializedName("aerobars")
    val aerobars: List<AerobarData>?,
)
