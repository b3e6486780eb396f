/*
 * Runs the verify step of the delete-account flow. It emits loading, passes the caller's
 * VerifySfaRequest through deleteZomatoAccountVerifySafeCall, and maps the outcome to a Resource
 * for the observing LiveData.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.VerifySfaRequest
import com.application.services.partner.screens.contactdetailszfb.repo.deleteZomatoAccountVerifySafeCall

class DeleteZomatoAccountVerifyCoroutine(
    private val viewModel: SFAViewModel,
    private val request: VerifySfaRequest,
) {

    suspend fun run(scope: LiveDataScope<Resource<*>>) {

        scope.emit(Resource.loading<Any>())

        // The view model's repo fills both of the first two arguments, so one repository object
        // serves both roles the helper takes.
        val result = deleteZomatoAccountVerifySafeCall(
            viewModel.repo, viewModel.repo, request
        )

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
        // A failed call emits an error with the throwable's message, which may be null, and no
        // success state is emitted.
        result.onFailure { e ->
            scope.emit(Resource.error(e.message, null))
        }

    }

}
