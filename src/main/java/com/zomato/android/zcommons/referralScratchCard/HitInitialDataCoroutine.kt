/*
 * Loads the first page. It publishes loading, stores the page token and query map on the view
 * model, and requests the page. When page data is present it sends a page_success event, and then
 * it publishes the result.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.application.services.partner.atomic.PartnerAtomicTracker
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.init.AtomicLibUtils

internal suspend fun ReferralScratchCardViewModel.hitInitialData(
    nextPage: String?,
    queryParams: Map<String, String>?,
) {
    // Publish the loading state before the request starts.
    handleResponse(NetworkResource.loading())
    nextPageToken = nextPage
    this.queryMap = queryParams
    val resource = requestPageData() as NetworkResource<ReferralScratchCardDataWrapper>
    // The tracker is reached only when AtomicLibUtils.providers is non-null, and onDestroy runs on
    // those providers before the tracker instance is taken.
    resource.data?.data?.let { pageData ->
        val tracker = AtomicLibUtils.providers?.let {
            it.onDestroy()
            PartnerAtomicTracker.instance
        }
        tracker?.getTracker()?.trackEvent(
            pageData,
            "page_success",
        )
    }
    handleResponse(resource)
}
