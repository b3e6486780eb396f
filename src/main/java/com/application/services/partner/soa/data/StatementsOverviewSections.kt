/*
 * Gson model for the statements overview response, joining the section list with an optional
 * payout overview, chart entries and metadata.
 */
package com.application.services.partner.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the sections list is declared non-null, though Gson reflection can still leave it null when
 * the key is absent.
 */
data class StatementsOverviewSections(
    @Expose
    @SerializedName("sections")
    val statementsOverviewSectionItems: List<StatementsOverviewSectionItem>,
    @Expose
    @SerializedName("overview")
    val payoutOverview: PayoutOverview?,
    @Expose
    @SerializedName("chart_data")
    val earningsChartData: List<ZStackedBarEntry>?,
    @Expose
    @SerializedName("meta")
    val statementsMetaData: StatementsMetaData?
)
