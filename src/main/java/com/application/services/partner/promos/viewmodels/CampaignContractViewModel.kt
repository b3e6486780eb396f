/*
 * Holds the campaign contract list state and maps it to a numeric connection state for the empty
 * screen. The fetch extension writes promoListState first and then calls updateEmptyState.
 */
package com.application.services.partner.promos.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.curator.CampaignContractCurator
import com.application.services.partner.promos.repos.PromosRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class CampaignContractViewModel(
    val repository: PromosRepository
) : BaseViewModel() {

    val promoListState = MutableLiveData<Resource<List<ListItem>>>()
    val promoList: LiveData<Resource<List<ListItem>>> = promoListState
    val curator: CampaignContractCurator by lazy {
        CampaignContractCurator()
    }

    fun updateEmptyState() {
        val emptyData = promoList.value
        val items = emptyData?.data

        // Any items at all clear the code with null, even after a failed fetch that kept the old
        // items.
        if (items.isNullOrEmpty().not()) {
            connectionState.postValue(null)
            return
        }

        // With no items, the code is 1 when offline. Otherwise it is 2 for an error status and 3
        // for loading or success.
        if (isNetworkAvailable().not()) {
            connectionState.postValue(1)
            return
        }

        val isError = promoList.value?.status == Resource.Status2.ERROR
        if (isError) {
            connectionState.postValue(2)
        } else {
            connectionState.postValue(3)
        }
    }
}
