/*
 * Starts logout from all devices through the settings repo and pushes states to a LiveData
 * emitter: loading first, then success only when the response status is "success", otherwise an
 * error with the response or exception message.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSfaRequest

/**
 * Starts the logout from all devices and emits the loading, success or error state
 */
internal suspend fun MoreFragmentViewModel.logoutFromAllDevicesInit(emmiter: LiveDataScope<Resource<@JvmSuppressWildcards Any>>) {
    // Loading is emitted before the call, so observers see progress while it runs.
    emmiter.emit(Resource.loading())

    val result =
        settingsRepo.logoutFromAllDevicesInit(
            InitiateSfaRequest(
                "",
                null,
                null
            ))

    result.onSuccess {
        if (it.status == "success") {
            emmiter.emit(Resource.success(it))
        } else {
            emmiter.emit(Resource.error(it.message, null))
        }
    }
    result.exceptionOrNull()?.let {
        emmiter.emit(Resource.error(it.message, null))
    }
}
