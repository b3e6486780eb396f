/*
 * Runs the verify step of logging out of all devices. It emits loading, sends the caller's
 * VerifySfaRequest to the settings repository from SettingsManager, and emits success or an error.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.VerifySfaRequest

/**
 * Takes no view model, since the request arrives fully built and the repository is fetched from
 * SettingsManager.
 */
class LogoutAllDevicesVerifyCoroutine(
    private val request: VerifySfaRequest
) {

    suspend fun run(scope: LiveDataScope<Resource<*>>) {

        scope.emit(Resource.loading<Any>())

        var repo = SettingsManager.getSettingsRepo()

        val result = repo.logoutFromAllDevicesVerify(
            request
        )

        // A response whose status is not exactly "success" is reported as an error carrying its
        // message; a failed call reports the exception's message.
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
