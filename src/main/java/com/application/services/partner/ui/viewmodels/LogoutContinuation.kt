package com.application.services.partner.ui.viewmodels

import com.application.services.partner.SettingsManager as ResDevicesManager
import com.application.services.partner.data.Resource

/**
 * Gets device count and proceeds with logout if valid
 * Validates that user is not the last device before logging out
 */
internal suspend fun MoreFragmentViewModel.logoutIfNotLastDevice() {
    val result = ResDevicesManager.getResDevicesCount()
    // Logout goes ahead only when more than one device is counted; otherwise the lastDevice error
    // is set.
    result.onSuccess { response ->
        response.deviceCount?.count?.let { count ->
            if (count.toInt() > 1) {
                performLogout()
            } else {
                actionState.value = Resource.error(null, "lastDevice")
            }
        }
    }
    // If the count request fails, the error is shown and logout still proceeds.
    result.exceptionOrNull()?.let {
        actionState.value = Resource.error(it.message, null)
        performLogout()
    }
}
