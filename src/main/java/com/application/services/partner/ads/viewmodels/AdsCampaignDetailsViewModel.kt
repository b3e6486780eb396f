package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.curator.AdsCampaignDetailCurator
import com.application.services.partner.ads.models.OtpFlowData
import com.application.services.partner.ads.models.network.ads.createads.AdsRenewUpdateData
import com.application.services.partner.ads.models.network.ads.TrendsFilterData
import com.application.services.partner.ads.models.network.ads.UpdateCampaignRequest
import com.application.services.partner.ads.repos.AdsRepository
import com.application.services.partner.ads.viewmodels.updateCampaignTrends as loadCampaignTrends
import com.application.services.partner.ads.viewrenderers.TrendsTabRvData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch

class AdsCampaignDetailsViewModel(
    val repository: AdsRepository, otpVerificationRepo: GenericOtpVerificationRepo
) : AdsSharedViewModel(repository, otpVerificationRepo) {

    companion object {
        const val DEFAULT_STATE = 0

        // Screen state: 1 no network, 2 error, 3 empty, null when content is available
        fun updateScreenState(vm: AdsCampaignDetailsViewModel) {
            // Only the cached data decides whether content exists; a stale error status with old
            // data still counts as content and yields null.
            val pageResponse = vm.campaignDetails.value?.data
            vm.connectionState.postValue(
                when {
                    pageResponse == null -> {
                        when {
                            // Network loss is checked before the error status, so an offline
                            // failure reports 1 rather than 2.
                            !isNetworkAvailable() -> 1
                            vm.campaignDetails.value?.status == Resource.Status.ERROR -> 2
                            else -> 3
                        }
                    }

                    else -> null
                }
            )
        }
    }

    val curator by lazy {
        AdsCampaignDetailCurator()
    }

    /**
     * Loads the details of the campaign [campaignId] of the product [product] (a campaign still being
     * created by its [requestId] and [requestType]; [status] narrows it) into [campaignDetails].
     */
    suspend fun fetchCampaignDetails(
        campaignId: String?,
        product: Int?,
        requestId: String?,
        requestType: String?,
        status: String?,
    ) = fetchAdCampaignDetails(campaignId.orEmpty(), product, requestId, requestType, status)

    /** Starts loading the details of the campaign ([fetchCampaignDetails]) on the view model's scope. */
    fun setCampaignDetails(
        campaignId: String?,
        product: Int?,
        requestId: String?,
        requestType: String?,
        status: String?,
    ) {
        adType = campaignId
        viewModelScope.launch { fetchCampaignDetails(campaignId, product, requestId, requestType, status) }
    }

    /**
     * Reloads the trends of the campaign [campaignId] for the time filter [activeFilter] (or the
     * range [dateFrom]..[dateTo]); the result goes to [pageStatus] with the tab [selectedTabIndex].
     */
    fun updateCampaignTrends(
        campaignId: String?,
        categoryId: Int?,
        activeFilter: Int?,
        dateFrom: Long?,
        dateTo: Long?,
        selectedTabIndex: Int,
    ) {
        viewModelScope.launch {
            loadCampaignTrends(campaignId, categoryId, activeFilter, dateFrom, dateTo, selectedTabIndex)
        }
    }

    /**
     * The page's update action ([action], labelled "ad_campaign_details_update") on the campaign
     * [campaignId]: its OtpFlowData names the update and its context; with the OTP step on, the OTP
     * sheet opens ([finishEvent]) and the update is sent with the code ([onOtpSubmitted]), else it
     * is sent at once.
     */
    fun updateCampaign(campaignId: String?, action: ClickAction?) {
        adType = campaignId
        val flow = action?.getData() as? OtpFlowData
        campaignName = flow?.action
        dateRange = flow?.contextId.orEmpty()
        if (flow?.isOtpFlowEnabled == true) {
            finishEvent.value = Unit
        } else {
            viewModelScope.launch { updateCampaignDetails(null) }
        }
    }

    /** Turns the campaign [adsId]'s auto renewal on (1) or off (0); loading, then the server's answer. */
    fun setAutoRenewalStatus(adsId: String?, state: Int): LiveData<Resource<AdsRenewUpdateData?>> =
        liveData {
            emit(Resource.loading(null))
            repository.updateAdsRenewStatus(adsId.orEmpty(), state)
                .onSuccess { emit(Resource.success(it)) }
                .onFailure { emit(Resource.error(it.message, null)) }
        }

    /** The ads repository under the name the trends reload reads. */
    val adsRepository: AdsRepository
        get() = repository

    var adType: String? = null
    val trendsFilters = arrayListOf<TrendsFilterData>()

    val campaignDetails = MutableLiveData<Resource<Pair<List<ButtonData>, List<ListItem>>>>()
    val campaignDetailsView: LiveData<Resource<Pair<List<ButtonData>, List<ListItem>>>> =
        campaignDetails
    val pageStatus = MutableLiveData<Resource<Pair<Int, TrendsTabRvData>>>()
    val pageStatusView: LiveData<Resource<Pair<Int, TrendsTabRvData>>> = pageStatus

    var campaignName: String? = null
    /**
     * The action title is served from the currency field, so it tracks whatever currency holds
     * when asked.
     */
    override fun getActionTitle(): String? = currency
    var currency: String? = null

    var dateRange = ""
    /**
     * The OTP reference is the current date range string, empty until one is assigned.
     */
    override fun getOtpReference() = dateRange

    var reach = 0L
    var clicks = 0L
    var primaryButton: ButtonData? = null

    override fun onOtpSubmitted(otp: String) {
        viewModelScope.launch {
            updateCampaignDetails(otp)
        }
    }

    suspend fun updateCampaignDetails(otp: String?) {
        // Loading keeps the previous pair so the list stays on screen during the update.
        campaignDetails.value = Resource.loading(campaignDetails.value?.data)
        val request = UpdateCampaignRequest(
            campaignName,
            listOfNotNull(adType),
            otp,
            currency,
            dateRange
        )
        repository.updateCampaign(request).onSuccess {
            mutableMessage.value = Resource.success(it.message)
            val old = campaignDetails.value?.data
            campaignDetails.value =
                Resource.success(old ?: Pair(listOf(), listOf()))
            // The dialog event fires after the details are republished, so observers see the
            // updated state first.
            dialogEvent.value = it.dialogData
        }.onFailure {
            mutableMessage.value = Resource.error(it.message)
            val old = campaignDetails.value?.data
            // Failure also keeps the old pair, so an update error does not blank the screen; only
            // the message carries the error.
            campaignDetails.value = Resource.error(data = old ?: Pair(listOf(), listOf()))
        }
    }

    val dialogEvent = LiveEvent<DialogData>()
    val dialogEventView: LiveEvent<DialogData> = dialogEvent

    val finishEvent = LiveEvent<Unit>()
    val finishEventView: LiveEvent<Unit> = finishEvent
}
