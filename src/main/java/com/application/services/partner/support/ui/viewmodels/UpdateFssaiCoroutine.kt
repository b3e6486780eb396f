package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.support.model.requests.ValidatorData

/**
 * Updates the FSSAI details and emits the result to the given LiveData scope.
 * It emits a loading state, then asks the repository to update the FSSAI details.
 * If successful, it emits a success state; if it fails, it emits an error state with the failure message.
 */
suspend fun updateFssaiCoroutine(
    liveDataScope: LiveDataScope<com.application.services.partner.data.Resource<BaseResponse>>,
    viewModel: FssaiUpdateViewModel,
    fssaiNumber: String,
    fileId: String?
) {
    // Loading is emitted before the request, so observers see it while the update runs.
    liveDataScope.emit(com.application.services.partner.data.Resource.ResourceFactory.loading())
    // A failed result skips onSuccess and its exception is emitted as an error; a success has no
    // exception, so only one of the two states follows loading.
    viewModel.repository.updateFssaiDetails(
        ValidatorData(
            "FSSAI",
            fssaiNumber,
            fileId
        )
    ).onSuccess {
        liveDataScope.emit(
            com.application.services.partner.data.Resource.ResourceFactory.success(
                it
            )
        )
    }.exceptionOrNull()?.let {
        // The message is passed as is and may be null, unlike the polling path, which turns it
        // into text.
        liveDataScope.emit(
            com.application.services.partner.data.Resource.ResourceFactory.error(
                it.message
            )
        )
    }
}
