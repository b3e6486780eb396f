/*
 * Loads the current business's ad campaigns one page at a time and publishes them as list items,
 * empty-state details and no-content states through LiveData. fetchCampaignList posts a loading
 * state, calls the repository with the merged filters, then either reports an error, raises the
 * unauthorised event, or curates the response off the main thread and appends the rows to the
 * inherited items list. The inherited status decides paging: LOAD_MORE continues from pageIndex
 * and appends, while any other status starts again from offset 0 and clears items. handleLoadState
 * reads both LiveData values, so it runs only after they have been set.
 */
package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.curator.AdsCampaignCurator
import com.application.services.partner.ads.curator.AdsCampaignItemRvData
import com.application.services.partner.ads.curator.AdsCurator
import com.application.services.partner.ads.curator.toEmptyAdStateData
import com.application.services.partner.ads.models.EmptyAdStateData
import com.application.services.partner.ads.repos.AdsRepository
import com.application.services.partner.data.Resource
import com.application.services.partner.data.UnauthorisedData
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdsCampaignHomeVM(
    private val adsRepository: AdsRepository,
    val snippetCurator: AdsCurator
) : AdsCreateBaseViewModel(adsRepository) {

    val campaignsLiveData = MutableLiveData<Resource<List<ListItem>>>()
    /**
     * Same object as campaignsLiveData, so observers of either name see every write.
     */
    val campaignsData = campaignsLiveData
    val campaignDetailsLiveData = MutableLiveData<Resource<EmptyAdStateData>>()
    val campaignDetailsData = campaignDetailsLiveData
    val unauthorisedEvent = SingleLiveEvent<UnauthorisedData>()
    val unauthorisedEventData = unauthorisedEvent
    /**
     * Created on the first response that carries campaign data.
     */
    private val campaignCurator by lazy {
        AdsCampaignCurator()
    }
    var filterMap = mutableMapOf<FilterCategory, List<FilterTypeItem>>()
    /**
     * Combined with extraParams on each fetch; if extraParams is null, this map is sent on its
     * own, even when it is null.
     */
    var filterParams: Map<String, String>? = emptyMap()
    var extraParams: Map<String, String>? = emptyMap()


    companion object {
        // Offset of the first page; pageIndex returns to it on refresh and on any fetch that is
        // not LOAD_MORE.
        const val INITIAL_OFFSET = 0
    }

    /**
     * An error goes to showError. Otherwise the no-content view is shown only when the list is
     * null or empty and no empty-state details are held: type 2 if the list's last status was
     * ERROR, else type 3 with the "no running ads" text. Any held data hides the view by passing
     * null.
     */
    fun handleLoadState(throwable: Throwable?) {
        if (throwable != null) {
            showError(throwable)
            return
        }
        // show empty view only if we have no data
        if ((campaignsLiveData.value?.data.isNullOrEmpty()) && campaignDetailsLiveData.value?.data == null) {
            // Reached after a successful response with no adsCampaignData, which posts
            // Resource.error before this call.
            if (campaignsLiveData.value?.status == Resource.Status2.ERROR) {
                showNoContent(NoContentViewStateMapper.forType(2))
            } else {
                showNoContent(
                    NoContentViewStateData.factory.create(
                        type = 3,
                        message = AppContextHolder.mContext.resources.getString(R.string.no_running_ads),
                        imageRes = com.application.services.partner.R.drawable.no_results
                    )
                )
            }
        } else {
            showNoContent(null)
        }
    }

    /** A campaign whose details the tracking screen is to open ([openCampaignDetails]). */
    val campaignDetailsEvent = SingleLiveEvent<AdsCampaignItemRvData>()

    /** Asks the tracking screen to open the details of [campaign]. */
    fun openCampaignDetails(campaign: AdsCampaignItemRvData) {
        campaignDetailsEvent.value = campaign
    }

    /** The list's load state ([status]) under the name the tracking screen's refresh sets. */
    var loadState: LoadState
        get() = status
        set(value) {
            status = value
        }

    /** A pull to refresh: the next fetch starts again from the first page. */
    fun resetPagination() {
        status = LoadState.PULL_TO_REFRESH
        pageIndex = INITIAL_OFFSET
    }

    fun fetchCampaignList() {
        // Only LOAD_MORE keeps the offset saved by the previous page.
        if (status != LoadState.LOAD_MORE) {
            pageIndex = INITIAL_OFFSET
        }
        viewModelScope.launch {
            // The previous items are kept inside the loading state so the list stays filled while
            // the request runs.
            campaignsLiveData.value = Resource.loading(campaignsLiveData.value?.data)
            // extra params come first, filter params override matching keys
            val filters = extraParams?.let { it + (filterParams ?: mapOf()) } ?: filterParams
            val result = adsRepository.getAdsCampaign(
                businessIds = arrayListOf(AppPreferences2.resId.toInt()),
                0,
                offset = pageIndex,
                limit = pageSize,
                filters = filters
            )
            // The error keeps the previous list data, and handleLoadState then routes the
            // exception to showError.
            if (result.isFailure) {
                result.exceptionOrNull().also {
                    campaignsLiveData.value =
                        Resource.error(it?.message, campaignsLiveData.value?.data)
                    handleLoadState(it)
                }
                return@launch
            } else {
                result.getOrThrow().run {
                    // A zCode of 906 only fires the unauthorised event; neither LiveData nor the
                    // load state is updated.
                    if (zCode == 906) {
                        unauthorisedEvent.value = unauthorisedData
                        return@launch
                    }
                    adsCampaignData?.also { campaignData ->
                        //clear data on first batch
                        if (this@AdsCampaignHomeVM.status != LoadState.LOAD_MORE) {
                            items.clear()
                        }
                        // Curation runs on the Default dispatcher; its pair holds the campaign
                        // rows first and the source of the empty-state details second.
                        val campaignDetails = withContext(Dispatchers.Default) {
                            campaignCurator.curateAdsRVDataList(
                                this@run,
                                "campaign_landing_page",
                                pageIndex,
                                campaignData.hasMoreAds
                            )
                        }
                        // Snippet rows come before the campaign rows; null or empty snippets add
                        // nothing.
                        items.addAll(
                            campaignData.snippets?.takeIf { it.isNotEmpty() }?.let {
                                snippetCurator.curate(it)
                            } ?: emptyList())
                        items.addAll(campaignDetails.first)
                        campaignsLiveData.value = Resource.success(items)
                        campaignDetailsLiveData.value = Resource.success(campaignDetails.second?.toEmptyAdStateData())
                        // hasMoreAds goes into isLoading, and the server's offset becomes the
                        // pageIndex that the next LOAD_MORE fetch sends.
                        isLoading = campaignData.hasMoreAds
                        pageIndex = campaignData.offset
                    } ?: let {
                        // Error with no message, so handleLoadState can pick the type 2 view when
                        // nothing else is held.
                        campaignsLiveData.value = Resource.error(null)
                    }
                    handleLoadState(null)
                }
            }
        }
    }
}
