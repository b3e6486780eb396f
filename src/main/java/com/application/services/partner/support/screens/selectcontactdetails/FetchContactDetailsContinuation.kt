/*
 * Loads contact details once into mutableRadioList, posting loading and then either success with
 * the built radio list or error with the exception message. The call runs on the IO dispatcher,
 * and the feature flag picks which repository and which list builder to use. Each builder runs on
 * the Default dispatcher before its result is posted.
 */
package com.application.services.partner.support.screens.selectcontactdetails

import com.application.services.partner.data.Resource
import com.application.services.partner.remoteconfig.FeatureFlags
import androidx.lifecycle.viewModelScope
import com.application.services.partner.screens.contactdetailszfb.data.ManageContactDetailsResponse
import com.application.services.partner.screens.contactdetailszfb.repo.getContactDetailsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SelectContactDetailsViewModel.fetchContactDetails() = viewModelScope.launch(Dispatchers.IO) {
    // Any existing value, including a loading one, ends the call here, so repeated calls neither
    // refetch nor replace a result already posted.
    if (mutableRadioList.value != null) return@launch
    // postValue is used because this runs on an IO thread; observers get the value later on the
    // main thread.
    mutableRadioList.postValue(Resource.loading())
    if (FeatureFlags.isContactsMigrated()) {
        manageContactDetailsRepo.getContactDetailsResult(manageContactDetailsRepo)
            .onSuccess { response ->
                mutableRadioList.postValue(Resource.success(data = withContext(Dispatchers.Default) {
                    ContactsResponseRadioList(response as ManageContactDetailsResponse, curator).build()
                }))
            }
            .onFailure { ex ->
                mutableRadioList.postValue(Resource.error(message = ex.message))
            }
    } else {
        contactDetailsRepo.getContactDetails()
            .onSuccess { response ->
                mutableRadioList.postValue(Resource.success(data = withContext(Dispatchers.Default) {
                    ContactDetailsRadioList(response, curator).build()
                }))
            }
            .onFailure { ex ->
                mutableRadioList.postValue(Resource.error(message = ex.message))
            }
    }
}
