/*
 * Holds the contract guideline load result and turns it into a connection-state code for the
 * screen. loadContractGuidelines launches getContractGuidelineCoroutine in viewModelScope. That
 * sets guidelineLiveData to loading, then to success or error, and calls updateViewState after
 * either result.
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

class AdsContractGuidelineViewModel(
    val adsRepository: AdsRepository
) : BaseViewModel() {

    val guidelineLiveData = MutableLiveData<Resource<Pair<String?, List<ListItem>?>>>()
    /**
     * This is the same LiveData instance under a second name, not a separate stream.
     */
    val guidelineStateLiveData = guidelineLiveData
    val curator by lazy { AdsContractGuidelineCurator() }

    /** Loads the contract guidelines into guidelineLiveData (see getContractGuidelineCoroutine). */
    fun loadContractGuidelines() {
        viewModelScope.launch { getContractGuidelineCoroutine() }
    }

    companion object {
        /**
         * Codes posted are 1 for no network, 2 for an error status and 3 for no data. It posts
         * null when the list has items. For example, a success with an empty list while online
         * gives 3.
         */
        fun updateViewState(viewModel: AdsContractGuidelineViewModel) {
            val guidelineList = viewModel.guidelineLiveData
            val connectionStateLiveData = viewModel.connectionState
            if (
                guidelineList.value?.data == null
                || guidelineList.value?.data?.second.isNullOrEmpty()
            ) {
                // Network is checked first, so a failed load while offline reports 1, not 2.
                if (!isNetworkAvailable()) {
                    // show no_internet ui
                    connectionStateLiveData.postValue(1)
                } else if (guidelineList.value?.status == Resource.Status2.ERROR) {
                    // show error to load contract guidelines
                    connectionStateLiveData.postValue(2)
                } else {
                    // show no data found
                    connectionStateLiveData.postValue(3)
                }
            } else {
                connectionStateLiveData.postValue(null)
            }
        }
    }
}
