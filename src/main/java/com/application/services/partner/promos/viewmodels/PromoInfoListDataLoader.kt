/*
 * Loads the promo list for the view model's current type from the repository and publishes it on
 * the view model's result as a Resource. A successful response is curated on the default
 * dispatcher into a toolbar title plus list items. A response with zCode 906 instead emits its
 * unauthorised data and an error. A popup banner is shown at most once per id, tracked in the
 * persisted "dismissed_banners" set. connectionState is then set from network availability and the
 * published status, and PromoInfoListDataLoader wraps the load as a suspend block that can switch
 * the type first.
 */
package com.application.services.partner.promos.viewmodels

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.isNetworkAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PromoTypeViewModel.loadPromoInfoList() {
    repository.getPromosInfo(currentType.orEmpty(), true).let { result ->
        result.getOrNull()?.let {
            // A 906 response is treated as an error even though the call succeeded, so no list is
            // published for it.
            if (it.zCode == 906) {
                unauthorisedEvent.value = it.unauthorisedData
                this.result.value = Resource.error(it.message)
            } else {
                // Curation runs off the main thread, and the result is assigned back here on the
                // caller's context.
                val curatedData = withContext(Dispatchers.Default) {
                    it.curatePromoTypeData()
                }
                // A null title becomes "", and curated entries that are not ListItem are dropped
                // by filterIsInstance.
                this.result.value = Resource.success(curatedData.first.orEmpty() to curatedData.second.filterIsInstance<ListItem>())
                it
                    .promoInfoData
                    ?.popupBannerData
                    ?.apply {
                        id?.toString()?.let { id ->
                            val dismissedBanners = AppPreferences2.getStringSet("dismissed_banners", hashSetOf())
                            // The banner is shown only if its id is not yet in the stored set, so
                            // each id pops up once, not on every load.
                            if (!HashSet(dismissedBanners).contains(id)) {
                                trackingEventSource = "campaign_landing_page"
                                impressionTrackingName = "grow_your_business_popup_impression"
                                tapTrackingName = "grow_your_business_popup_tap"
                                popupBanner.value = this
                                // The stored set is copied into a new HashSet before the id is
                                // added, so the returned set is never modified in place.
                                val set = AppPreferences2.getStringSet("dismissed_banners", hashSetOf())
                                val newSet = HashSet(set).apply {
                                    add(id)
                                }

                                AppPreferences2.putStringSet("dismissed_banners", newSet)
                            }
                        }
                    }
            }
        }
        // This is the other outcome of the same result: on failure the error carries the
        // exception's message and no data.
        result.exceptionOrNull()?.let {
            this.result.value = Resource.error(it.message, null)
        }
    }
    // 1: no network available, 2: the last response ended in an error
    connectionState.value =
        if (!isNetworkAvailable()) {
            1
        } else {
            // Reached only with network up; for example a 906 response or failure above, if it is
            // reflected in resultLiveData, gives 2.
            if (resultLiveData.value?.status == Resource.Status.ERROR) {
                2
            } else {
                null
            }
        }
}

/**
 * The promo info load as a coroutine block: switches the view model to the given promo type (the
 * current one is kept when it is null), then loads that type's list.
 */
class PromoInfoListDataLoader(
    private val viewModel: PromoTypeViewModel,
    private val type: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null type leaves currentType unchanged. It must be set before loading, because the
        // load reads currentType.
        type?.let { viewModel.currentType = it }
        viewModel.loadPromoInfoList()
    }
}
