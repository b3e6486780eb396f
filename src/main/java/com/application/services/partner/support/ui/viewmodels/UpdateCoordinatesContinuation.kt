/*
 * Sends an outlet's new coordinates and reports progress as LiveData: loading first, then success
 * with the response or an error with the failure message.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericBaseResponse
import com.application.services.partner.ui.snippet.model.ClickActionData

fun UpdateOutletDetailsVM.updateCoordinates(outletCode: String, latLng: String) =
    liveData<Resource<GenericBaseResponse<ClickActionData?>>> {
        emit(Resource.loading())
        val result = repository.updateCoordinates(outletCode, latLng)
        result.onSuccess { response ->
            emit(Resource.success(response))
        }
        // A successful result emits only success, and a failed one emits only error.
        result.exceptionOrNull()?.let { throwable ->
            emit(Resource.error(throwable.message))
        }
    }
