package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource

/**
 * The parameters reach the repository in a different order, emailId, countryCode, whatsapp, than
 * they are declared here.
 */
suspend fun EditContactDetailsViewModel.initiateSfaCoroutine(
    emailId: String?,
    whatsapp: Boolean?,
    countryCode: String?,
    liveData: LiveDataScope<Resource<Any>>
) {
    // show the progress bar
    liveData.emit(Resource.loading(null))

    // the repository wraps the call in a Result
    repo.initiateSFA(emailId, countryCode, whatsapp)
        .onSuccess { response ->
            // only a "success" status counts as success, otherwise report its message
            if (response.status == "success") {
                // An exact "success" status is required; a null or different status goes to the
                // error branch.
                liveData.emit(Resource.success(response))
            } else {
                liveData.emit(Resource.error(response.message, null))
            }
        }
        .onFailure { liveData.emit(Resource.error(it.message, null)) }
}
