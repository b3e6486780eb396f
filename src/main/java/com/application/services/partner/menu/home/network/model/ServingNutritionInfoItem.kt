package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "value" holds a list of strings, not a single one. All fields are nullable because
 * Gson leaves absent keys null.
 */
data class ServingNutritionInfoItem(
    @Expose
    @SerializedName("value") var value: List<String>?,
    @Expose
    @SerializedName("type") val type: String?,
    @Expose
    @SerializedName("infoType") var infoType: String?
) {
    /** The unit chosen for a typed value (the catalogue editor's nutrition rows). */
    @Expose
    @SerializedName("unit")
    var unit: String? = null
}
