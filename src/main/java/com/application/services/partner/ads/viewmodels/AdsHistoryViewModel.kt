package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.curator.AdsCampaignCurator
import com.application.services.partner.ads.repos.AdsRepository
import com.application.services.partner.ads.view.AdsHistoryRvData
import com.application.services.partner.data.UnauthorisedData
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The past campaigns of the outlet (the ads history screen), a page at a time.
 */
class AdsHistoryViewModel(private val adsRepository: AdsRepository) : AdsCreateBaseViewModel(adsRepository) {

    private val campaignCurator by lazy {
        AdsCampaignCurator()
    }

    /** The rows curated so far (none until the first page arrives). */
    val creators = MutableLiveData<List<ListItem>>(emptyList())

    /** The rows of the list with the offset of the page that produced them. */
    val adsHistoryData = MutableLiveData<AdsHistoryRvData>()

    val unauthorisedEvent = SingleLiveEvent<UnauthorisedData>()

    /** The kind of the next fetch (first load, pull to refresh, next page); the same as [status]. */
    var loadState: LoadState
        get() = status
        set(value) {
            status = value
        }

    fun fetchAdsHistory() = fetchData()

    /** Loads the first page, or the next one when [status] is LOAD_MORE. */
    fun fetchData() {
        val loadMore = status == LoadState.LOAD_MORE
        if (!loadMore) {
            pageIndex = 0
        }
        viewModelScope.launch {
            val result = adsRepository.getAdsCampaign(
                businessIds = arrayListOf(AppPreferences2.resId.toInt()),
                isHistory = 1,
                offset = pageIndex,
                limit = pageSize,
                filters = emptyMap()
            )
            val response = result.getOrElse {
                showError(it)
                return@launch
            }
            if (response.zCode == 906) {
                unauthorisedEvent.value = response.unauthorisedData
                return@launch
            }
            val campaignData = response.adsCampaignData ?: return@launch
            val offset = pageIndex
            val rows = withContext(Dispatchers.Default) {
                campaignCurator.curateAdsRVDataList(response, "campaign_history_page", offset, true).first
            }
            if (!loadMore) {
                items.clear()
            }
            items.addAll(rows)
            val curated = items.filterIsInstance<ListItem>()
            creators.value = curated
            adsHistoryData.value = AdsHistoryRvData(curated, offset)
            isLoading = campaignData.hasMoreAds
            pageIndex = campaignData.offset
            showNoContent(null)
        }
    }
}
