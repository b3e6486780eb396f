package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSfaRequest

/**
 * Here success needs an exact "success" status, unlike updateMobileContinuation, which only
 * rejects "failed".
 */
suspend fun EditContactDetailsViewModel.deleteZomatoAccountInitCoroutine(
    liveData: LiveDataScope<Resource<Any>>
) {
    // show the progress bar
    liveData.emit(Resource.loading())

    // the repository wraps the call in a Result
    val request = InitiateSfaRequest("", null, null)
    repo.deleteZomatoAccountInit(request)
        .onSuccess { response ->
            // only a "success" status counts as success, otherwise report its message
            if (response.status == "success") {
                liveData.emit(Resource.success(response))
            } else {
                // Any other status, including null, is reported as an error with the server's
                // message.
                liveData.emit(Resource.error(response.message, null))
            }
        }
        .onFailure { liveData.emit(Resource.error(it.message, null)) }
}
