package com.application.services.partner.screens.contactdetailszfb.viewmodel

import com.application.services.partner.data.Resource

/**
 * Posting lets this run on IO; the server response is passed through as is, with no status check.
 */
suspend fun EditContactDetailsViewModel.editNameCoroutine(name: String) {
    // show the progress bar
    nameUpdate.postValue(Resource.loading())

    // the repository wraps the call in a Result
    repo.editName(name)
        .onSuccess { nameUpdate.postValue(Resource.success(it)) }
        .onFailure { nameUpdate.postValue(Resource.error(it.message, null)) }
}
