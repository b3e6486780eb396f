/*
 * Wraps FSSAI number validation in a cold flow that emits loading first, then success with the
 * response or an error with the failure message.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.ValidatorData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun FssaiUpdateViewModel.validateFssaiNumber(fssaiNumber: String): Flow<Resource<Any>> = flow {
    emit(Resource.loading())

    // Nothing runs until the flow is collected, and each collection repeats this repository call.
    repository.validateDocumentNumber(
        ValidatorData(
            type = "FSSAI",
            fssaiNumber = fssaiNumber
        )
    ).onSuccess { documentResponse ->
        emit(Resource.success(documentResponse))
    }.onFailure { ex ->
        emit(Resource.error(ex.message))
    }
}
