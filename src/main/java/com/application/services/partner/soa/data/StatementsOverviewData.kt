package com.application.services.partner.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Wraps the payload under the "data" key; a null data is allowed and counts as equal to another
 * null data.
 */
class StatementsOverviewData(@Expose @SerializedName("data") val data: StatementsOverview?) {

    /** The detail screen's header card (JSON key PLACEHOLDER); absent in the overview response. */
    @Expose @SerializedName("top_header_data") val topHeaderData: StatementsTopHeaderData? = null

    /** The detail screen's sections (JSON key PLACEHOLDER); absent in the overview response. */
    @Expose @SerializedName("line_items_data") val lineItemsData: StatementsLineItemsData? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatementsOverviewData) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // Returns 0 when data is null, matching the null-safe equals above.
        return data.hashCode()
    }

    override fun toString(): String {
        return "StatementsOverviewData(statementsOverview=$data)"
    }
}
