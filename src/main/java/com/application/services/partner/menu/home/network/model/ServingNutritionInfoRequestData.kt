package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One serving or nutrition row sent with a catalogue: the row's slug, the chosen or typed values
 * and, for text rows, the unit.
 */
data class ServingNutritionInfoRequestData(
    @Expose
    @SerializedName("values")
    var values: List<String>? = null,
    @Expose
    @SerializedName("slug")
    var slug: String? = null,
    @Expose
    @SerializedName("unit")
    var unit: String? = null,
)
