/*
 * Sends only a nullable list of selected filter items, the same list type FetchFiltersRequest
 * carries.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilterRequestData(
        @Expose
        @SerializedName("filters")
        val filters: List<SelectedFilterCategoryItems>?,
)
