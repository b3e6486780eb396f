package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.curator.AdsRenewBillingCurator
import com.application.services.partner.ads.models.network.ads.createads.AdsRenewBillingInfoResponse
import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.offer.viewrenderer.OfferBannerData
import com.application.services.partner.ui.snippet.SnippetData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The renew page with its snippets replaced by the parsed ones (the deserializer gives a List). */
fun AdsRenewBillingInfoResponse.withSnippets(snippets: List<SnippetData>): AdsRenewBillingInfoResponse =
    withSnippets(ArrayList(snippets))

/** The page's offer banner ("offer_banner"). */
val AdsRenewBillingInfoResponse.offerBanner: OfferBannerData?
    get() = offerBannerData

/** The billing request the server pre-filled for the renewal ("ad_creation_data"). */
val AdsRenewBillingInfoResponse.adCreationData: BillingRequestData?
    get() = preCompiledBillingRequestData

/** The rows of the renew page: each snippet curated through the renew curator's types. */
suspend fun AdsRenewBillingCurator.createViewRenderers(snippets: List<SnippetData>): List<ListItem> =
    curate(snippets)
