/*
 * Runs the first step of logging out of all devices. It emits loading, then sends an
 * InitiateSfaRequest built from the view model's stored initiate response to the settings
 * repository. It then emits success or error based on the call result and the response status.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSfaRequest

class LogoutAllDevicesInitCoroutine(private val viewModel: SFAViewModel) {

    suspend fun run(scope: LiveDataScope<Resource<*>>) {

        scope.emit(Resource.loading<Any>())

        // The repository comes from SettingsManager, not the view model, so viewModel is read here
        // only for initiateResponse.
        var repo = SettingsManager.getSettingsRepo()

        // A missing messageUUID or entity falls back to an empty string, so the request is still
        // sent when no initiate response is stored.
        val result = repo.logoutFromAllDevicesInit(
            InitiateSfaRequest(
                messageUUID = viewModel.initiateResponse?.sfaResults?.messageUUID ?: "",
                makeCall = null,
                entity = viewModel.initiateResponse?.sfaResults?.entity ?: ""
            )
        )

        // Only the exact status "success" is emitted as success; any other status becomes an error
        // with the response message.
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
