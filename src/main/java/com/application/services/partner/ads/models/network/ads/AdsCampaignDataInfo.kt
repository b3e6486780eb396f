/*
 * Wraps one page of ad campaigns together with banners, an empty-list banner list, generic
 * snippets and paging data.
 */
package com.application.services.partner.ads.models.network.ads

import com.application.services.partner.promos.models.network.deliverypromos.PromoBanner
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "from" key lands in offset. A reply without "has_more_ads" or "from" still reads as false
 * and 0. campaigns has no backing field, so Gson skips it.
 */
data class AdsCampaignDataInfo(
        @Expose @SerializedName("ads_campaigns_data") var adsCampaignDataList: List<AdsCampaignData>?,
        @Expose @SerializedName("banners") var banners: List<PromoBanner>?,
        @Expose @SerializedName("empty_list_banner") val emptyListBanner: List<CreateAdBanner>? = null,
        @Expose @SerializedName("has_more_ads") val hasMoreAds: Boolean = false,
        @Expose @SerializedName("from") val offset: Int = 0,
        @Expose @SerializedName("snippets") val snippets: List<GenericSnippetData>?,
        ) {
    /** The campaigns of the page ("ads_campaigns_data") under the name the campaign curator reads. */
    val campaigns: List<AdsCampaignData>?
        get() = adsCampaignDataList
}
