/*
 * Groups the review filter setup parsed from JSON: rail filters, detailed filters with a flag
 * saying whether they are enabled, search bar data, and a res filter typed as StickyHeader. Every
 * field is nullable, so callers must handle a missing section.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.data.model.StickyHeader
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilterItems(
    @SerializedName("rail_filters")
    @Expose
    val railFilters: RailFilters?,
    @SerializedName("detailed_filters")
    @Expose
    val detailedFilters: DetailedFilters?,
    @SerializedName("is_detailed_filter_enabled")
    @Expose
    val isDetailedFilterEnabled: Boolean?,
    @SerializedName("search_bar_data")
    @Expose
    val searchBarData: SearchBarData?,
    @SerializedName("res_filters")
    @Expose
    val resFilter: StickyHeader?
)
