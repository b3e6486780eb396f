/*
 * Starts an SFA session for a phone number. It emits loading and calls repo.initiateSFA with
 * phoneNumber, source and isPrimary, then emits the response as success or the failure's message
 * as error.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource

class InitiateSFACoroutine2(
    private val viewModel: SFAViewModel,
    private val phoneNumber: String,
    private val isPrimary: Boolean?,
    private val source: String
) {

    suspend fun run(scope: LiveDataScope<Resource<*>>) {

        scope.emit(Resource.loading<Any>())

        val result = viewModel.repo.initiateSFA(phoneNumber, source, isPrimary)

        // No status check is made here, so any returned response is emitted as success.
        result.onSuccess { response ->
            scope.emit(Resource.success(response))
        }
        result.onFailure { e ->
            scope.emit(Resource.error(e.message, null))
        }

    }
}
