package com.application.services.partner.screens.contactdetailszfb.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.DeleteUserRequest

/**
 * Uses postValue because this may run off the main thread; quick successive posts may merge, so
 * loading can be skipped.
 */
suspend fun EditContactDetailsViewModel.deleteUserCoroutine(
    emailId: String,
    otp: String,
    attemptCount: Int?
) {
    // show the progress bar
    deleteUser.postValue(Resource.loading())

    // the repository wraps the call in a Result
    val deleteRequest = DeleteUserRequest(emailId, otp)
    // The attempt count rides along unchanged, so observers get it back with the response even
    // when it is null.
    repo.deleteUser(deleteRequest)
        .onSuccess { response ->
            // pass the attempt count along with the response
            deleteUser.postValue(Resource.success(Pair(response, attemptCount)))
        }
        .onFailure { deleteUser.postValue(Resource.error(it.message, null)) }
}
