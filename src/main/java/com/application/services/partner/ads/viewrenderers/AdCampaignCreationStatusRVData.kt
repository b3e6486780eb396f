/*
 * Holds the display fields for one ad campaign creation status row, as a list item whose stable id
 * is its title when present.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class AdCampaignCreationStatusRVData(
    val title: String? = null,
    val paymentState: String?,
    val subTitleText: String?,
    val subTitleInfoText: String?,
    val adSummaryTitle: String?,
    val adSummaryClickableText: AdsBillingClickableInfo?,
    val basicDetails: List<ListItem>? = null,
    val pendingDeeplink: String? = null,
) : ListItem {
    /**
     * With a null title the id comes from the data class hashCode, so rows with equal fields share
     * an id and any field change gives a new id.
     */
    override fun getStableId(): String = title ?: hashCode().toString()

    companion object
}
