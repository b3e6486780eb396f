/*
 * Loads a tab's POS details from the repository and exposes them in two ways. One is a resource in
 * data that goes loading, then success or error. The other is the plain PosDetails of each
 * successful load, derived from that same LiveData.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.PosDetails
import com.application.services.partner.data.repos.PosRepo
import kotlinx.coroutines.launch

class PosMenuPlaceHolderViewModel(private val posRepo: PosRepo) :
    BaseViewModel() {
    private val mutableData = MutableLiveData<Resource<Any>>()
    /**
     * data is the same object as mutableData, so whatever observers read here is exactly what the
     * loader writes.
     */
    val data: MutableLiveData<Resource<Any>> = mutableData

    /** The POS details of each successful load, for the screen that shows them. */
    val posDetailsLiveData: LiveData<PosDetails> = MediatorLiveData<PosDetails>().apply {
        // Resources whose data is not a PosDetails, such as a null one, leave the last details
        // value in place.
        addSource(mutableData) { resource -> (resource.data as? PosDetails)?.let { value = it } }
    }

    fun loadTabPosDetails(id: Int?) {
        mutableData.value = Resource.loading()
        showNoContent(null)
        viewModelScope.launch {
            posRepo.getTabPosDetails(id)
                .onSuccess { response ->
                    mutableData.value = Resource.success(response.posDetails)
                    // The no-content state follows the response's empty state and is null when the
                    // response has none.
                    showNoContent(response.emptyState?.toViewStateData())
                }
                .onFailure {
                    mutableData.value = Resource.error(it.message)
                    showError(it)
                }
        }
    }
}
