package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource

/**
 * Emits loading first, then exactly one success or error, all into the caller's LiveData scope;
 * the caller owns that scope.
 */
suspend fun AddEntityViewModel.updateMobileContinuation(
    mobileNumber: String,
    countryCode: String,
    liveData: LiveDataScope<Resource<Any>>
) {
    // show the progress bar
    liveData.emit(Resource.loading())

    // the repository wraps the call in a Result
    repo.updateMobile(mobileNumber, countryCode)
        .onSuccess { response ->
            // a "failed" status carries the error message, anything else is a success
            if (response.status == "failed") {
                // Any status other than "failed", including a missing one, falls to success.
                liveData.emit(Resource.error(response.message, null))
            } else {
                liveData.emit(Resource.success(response))
            }
        }
        .onFailure { liveData.emit(Resource.error(it.message, null)) }
}
