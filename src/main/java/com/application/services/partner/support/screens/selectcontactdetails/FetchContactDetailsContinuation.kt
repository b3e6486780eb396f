package com.application.services.partner.support.screens.selectcontactdetails

import com.application.services.partner.data.Resource
import com.application.services.partner.remoteconfig.FeatureFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the IO dispatcher, so list updates go through postValue rather than setting the value
 * directly.
 */
fun SelectContactDetailsViewModel.fetchContactDetails() = launch(context = Dispatchers.IO) {
    // Any existing state, including loading or error, skips the fetch, so rotation or re-entry
    // does not refetch.
    if (mutableRadioList.value != null) return@launch
    mutableRadioList.postValue(Resource.loading())
    // The flag picks the repository and the matching radio-list builder; the two response types
    // are not interchangeable.
    if (FeatureFlags.isContactsMigrated()) {
        manageRepo.fetchManageContactDetails()
            .onSuccess { response ->
                mutableRadioList.postValue(Resource.success(data = withContext(Dispatchers.Default) {
                    // Building the radio list is moved to the Default dispatcher as CPU work, off
                    // the IO pool.
                    ContactsResponseRadioList(response, curator).invoke()
                }))
            }
            .onFailure { ex ->
                mutableRadioList.postValue(Resource.error(message = ex.message))
            }
    } else {
        contactRepo.fetchContactDetails()
            .onSuccess { response ->
                mutableRadioList.postValue(Resource.success(data = withContext(Dispatchers.Default) {
                    ContactDetailsRadioList(response, curator).invoke()
                }))
            }
            .onFailure { ex ->
                mutableRadioList.postValue(Resource.error(message = ex.message))
            }
    }
}
