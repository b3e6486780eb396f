/*
 * Loads the ads home screen's list and publishes it through LiveData for the screen to observe. A
 * load first marks the list as loading while keeping its earlier data. It then calls the
 * repository, whose result either raises a one-shot unauthorised event or publishes the toolbar
 * title, the curated rows and the web view config. Last, it posts a value to the inherited
 * connectionState. Lead requests for video ads run separately and report on the dialog LiveData.
 */
package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.application.services.partner.ads.curator.AdsCreateInfoCurator
import com.application.services.partner.ads.curator.AdsSnippetDeserializer
import com.application.services.partner.ads.models.network.ads.createads.AdsHomeWebViewConfig
import com.application.services.partner.ads.repos.AdsRepository
import com.application.services.partner.ads.viewmodels.generateLeadForVideoAds as requestVideoAdsLead
import com.application.services.partner.data.Resource
import com.application.services.partner.data.UnauthorisedData
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

import kotlinx.coroutines.launch

class AdsInfoViewModel(
    val repository: AdsRepository,
    val infoCurator: AdsCreateInfoCurator,
    private val snippetDeserializer: AdsSnippetDeserializer,
) : BaseViewModel() {
    companion object {
        private const val DEFAULT_FLAG = 0
    }

    private val infoListLiveData: MutableLiveData<Resource<Pair<String?, List<ListItem>>>> =
        MutableLiveData()
    val infoListData: LiveData<Resource<Pair<String?, List<ListItem>>>> = infoListLiveData

    val dialogLiveData: MutableLiveData<Resource<DialogData>> = MutableLiveData()
    val dialogData: LiveData<Resource<DialogData>> = dialogLiveData

    private val unauthorisedEvent = SingleLiveEvent<UnauthorisedData>()
    val unauthorisedData: LiveData<UnauthorisedData> = unauthorisedEvent

    private val homeWebViewConfigLiveData = MutableLiveData<AdsHomeWebViewConfig>()
    val webViewConfigData: LiveData<AdsHomeWebViewConfig> = homeWebViewConfigLiveData

    /**
     * Asks for a call back about the video ad product [adsId] (a sales lead); the answer's dialog
     * (or the error) is published on [dialogData].
     */
    fun generateLeadForVideoAds(adsId: String?) {
        // The aliased import names the package-level generateLeadForVideoAds, so this call reaches
        // that function and not this member, which would otherwise call itself.
        viewModelScope.launch { requestVideoAdsLead(adsId) }
    }

    /** Loads the ads home's list ([getAdsInfoListData]). */
    fun fetchInfoListData() = getAdsInfoListData()

    fun getAdsInfoListData() {
        viewModelScope.launch {
            // Carrying the current data into the loading state lets observers keep showing the
            // earlier list during a reload.
            infoListLiveData.value =
                Resource.loading(infoListLiveData.value?.data)

            repository.getAdsInfoList().onSuccess {
                // zcode 906 signals an unauthorised session
                if (it.getZCode() == 906) {
                    unauthorisedEvent.value = it.getUnauthorisedData()
                } else {
                    // The pair is the toolbar title (null when the info data is absent) and the
                    // curated rows. Missing snippets become an empty list, so the curator always
                    // gets a list.
                    infoListLiveData.value = Resource.success(
                        it.getAdsCreateInfoData()?.getToolbarTitle() to infoCurator.curate(
                            snippetDeserializer.deserialize(
                                it.getAdsCreateInfoData()?.getSnippets() ?: emptyList()
                            )
                        )
                    )
                    // The web view config is only updated on a successful, authorised response.
                    // Failures and code 906 leave the previous config in place.
                    homeWebViewConfigLiveData.value = it.getWebviewConfig()
                }
            }.onFailure {
                // The error keeps the last good list, so a failed refresh does not clear rows
                // already shown.
                infoListLiveData.value =
                    Resource.error(it.message, infoListLiveData.value?.data)
            }

            when {
                // This check runs only after the result has been handled, and the branches are
                // tried in order. With isNetworkAvailable() false it posts 1 whatever the result
                // was. Otherwise a failure, which has just set status ERROR, posts 2. A 906
                // response leaves the status at LOADING and therefore posts null.
                !isNetworkAvailable() -> {
                    connectionState.postValue(1)
                }

                infoListData.value?.status == Resource.Status.ERROR -> {
                    connectionState.postValue(2)
                }

                else -> {
                    connectionState.postValue(null)
                }
            }
        }
    }

}
