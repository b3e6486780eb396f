/*
 * Runs the first step of the delete-account flow for a LiveData builder. It emits a loading state,
 * then sends an InitiateSfaRequest to the view model's repository. The request is built from the
 * view model's stored initiate response, and the step finishes by emitting success or error.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSfaRequest

class DeleteZomatoAccountInitCoroutine(private val viewModel: SFAViewModel) {

    suspend fun run(scope: LiveDataScope<Resource<*>>) {

        scope.emit(Resource.loading<Any>())

        // messageUUID and entity fall back to empty strings when initiateResponse or its
        // sfaResults is null, so the request is still sent; the initiate step must store its
        // response on the view model before this runs.
        val result = viewModel.repo.deleteZomatoAccountInit(
            InitiateSfaRequest(
                messageUUID = viewModel.initiateResponse?.sfaResults?.messageUUID ?: "",
                makeCall = null,
                entity = viewModel.initiateResponse?.sfaResults?.entity ?: ""
            )
        )
        // A returned response counts as success only when status equals exactly "success"; any
        // other status becomes an error carrying the response's message.
        result.onSuccess { response ->
            when (response.status) {
                "success" -> {
                    scope.emit(Resource.success(response))
                }
                else -> {
                    scope.emit(Resource.error(response.message, null))
                }
            }
        }
        result.onFailure { e ->
            scope.emit(Resource.error(e.message, null))
        }

    }

}
