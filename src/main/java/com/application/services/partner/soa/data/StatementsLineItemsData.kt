package com.application.services.partner.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The statement detail's line items: its sections in display order (JSON key PLACEHOLDER). */
data class StatementsLineItemsData(
    @Expose @SerializedName("sections") val sections: List<StatementsOverviewSectionItem?>? = null,
)
