/*
 * Holds one ad performance metric row as a list item: its title, description and data texts, extra
 * info, a text type, a highlight flag, an optional tag and offer info.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.models.network.ads.OfferInfoData
import com.application.services.partner.ads.models.network.ads.createads.AdTag
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class AdPerformanceItemMetricsRVData(
    val url: String? = null,
    val metricsTitle: String? = null,
    val metricsDesc: String? = null,
    val metricsData: String? = null,
    val metricsDataDesc: String? = null,
    val extraInfo: String? = null,
    val textType: String? = null,
    val isHighlighted: Boolean = false,
    val tag: AdTag? = null,
    val additionalInfo: OfferInfoData? = null,
) : ListItem {
    /**
     * The ID falls back from metricsTitle to extraInfo to an empty string, so all rows lacking
     * both share the same ID.
     */
    override fun getStableId() = metricsTitle ?: extraInfo ?: ""
}
