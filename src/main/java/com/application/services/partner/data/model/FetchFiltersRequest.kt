/*
 * Bundles selected filter category items, the selected category and postback params into one
 * object whose three fields are all nullable.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FetchFiltersRequest(
    @Expose @SerializedName("filters") val filters: List<SelectedFilterCategoryItems>?,
    @Expose @SerializedName("selected_category") val selectedCategory: String?,
    @Expose @SerializedName("postback_params") val postbackParams: String?,
)
