/*
 * Gson request body that serialises the selected filters under the JSON key "filters", which is
 * null by default.
 */
package com.application.services.partner.epicentre.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilterRequestData(

    @SerializedName("filters")
    @Expose
    private val filters: List<SelectedFilterItem>? = null,

)
