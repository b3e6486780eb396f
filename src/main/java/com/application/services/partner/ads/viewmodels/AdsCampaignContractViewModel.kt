/*
 * Holds the campaign contract list as a Resource in LiveData and turns its state into a connection
 * state code for the screen. loadCampaignContract hands the work to CampaignContractLoadJob, which
 * fills mutableContract and then calls updateEmptyState.
 */
package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.repos.AdsRepository
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch

class AdsCampaignContractViewModel(val adsRepository: AdsRepository) :
    BaseViewModel() {

    val mutableContract = MutableLiveData<Resource<List<ListItem>>>()
    /**
     * Exposes the same LiveData object as mutableContract, typed as mutable, so writes through
     * either name reach the same observers.
     */
    val contract: MutableLiveData<Resource<List<ListItem>>> = mutableContract

    val curator: AdsCampaignContractCurator by lazy {
        AdsCampaignContractCurator()
    }

    /** Loads the campaign contract into [contract] (CampaignContractLoadJob). */
    fun loadCampaignContract() {
        viewModelScope.launch(block = CampaignContractLoadJob(this))
    }

    fun updateEmptyState() {
        // Branches are checked in order: any loaded data clears the state even when offline, and a
        // missing network wins over a request error.
        when {
            mutableContract.value?.data.isNullOrEmpty().not() -> {
                connectionState.postValue(null)
            }
            isNetworkAvailable().not() -> {
                // no network connection
                connectionState.postValue(1)
            }
            mutableContract.value?.status == Resource.Status.ERROR -> {
                // request failed
                connectionState.postValue(2)
            }
            else -> {
                // nothing to show
                connectionState.postValue(3)
            }
        }
    }
}
