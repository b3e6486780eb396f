/*
 * Loads the creation status list of an ad and turns it into list items and button configs through
 * a curator on the IO dispatcher, then publishes the result through adsInfoLiveData. After each
 * load it posts a connection state for the screen, based on network availability and the final
 * result.
 */
package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.repos.AdsRepository
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.common.SushiButtonConfigs
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdsCreateStatusViewModel(private val repository: AdsRepository) : BaseViewModel() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Created on the first load and reused by later loads.
     */
    private val curator by lazy {
        AdCreateStatusInfoCurator()
    }

    val adsInfoLiveData =
        MutableLiveData<Resource<Pair<List<ListItem>, List<SushiButtonConfigs>>>>()
    val adsInfoView: LiveData<Resource<Pair<List<ListItem>, List<SushiButtonConfigs>>>> =
        adsInfoLiveData

    fun loadAdsInfoList(adId: String?, statusIds: List<String?>?) {
        viewModelScope.launch {
            adsInfoLiveData.value = Resource.loading(null)

            val response = repository.getAdsCreateStatusList(adId, statusIds)
            response.onSuccess {
                // Curation leaves the main thread, and the result is set back on the launching
                // context.
                val list = withContext(Dispatchers.IO) {
                    curateAdsCreateStatus(it, curator)
                }

                adsInfoLiveData.value = Resource.success(list)
            }.onFailure {
                adsInfoLiveData.value = Resource.error(it.message, null)
            }

            // Screen state: 1 no network, 2 error, null otherwise
            val connectionStatus = when {
                // The network is checked first. Offline gives 1 even after a failure, a failed
                // load while online gives 2, and a success while online gives null.
                !isNetworkAvailable() -> 1
                adsInfoLiveData.value?.status == Resource.Status.ERROR -> 2
                else -> null
            }
            connectionState.postValue(connectionStatus)
        }
    }
}
