package com.application.services.partner.epicentre

import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.permissions.PermissionUtils

internal class GetBottomTabConfigContinuation(private val viewModel: EpicentreViewModel) {

    suspend fun run() {
        // tabState.update with it?.copy leaves a null state null, so loading is only shown once a
        // tab state exists.
        viewModel.tabState.update { it?.copy(isLoading = true) }
        viewModel.showNoContent(null)
        val themeKey = PartnerSettings.getUserViewMode()
        val response = viewModel.tabConfigRepo.getTabConfig(themeKey)

        response.onSuccess { result ->
            viewModel.setTabConfigState(result.tabConfig)
            viewModel.setHeaderState(result.headerData)

            // Storage permissions requested by the server are turned into one silent permission request
            val permissionsList = result.permissionList.orEmpty()
            // Each "read_storage" or "write_storage" entry maps to the same getStoragePermission()
            // result, so a list holding both yields that permission twice; mapNotNull drops
            // entries where it returns null.
            val permissionRequester = permissionsList.filter {
                it == "read_storage" || it == "write_storage"
            }.mapNotNull {
                PermissionUtils.getStoragePermission()
            }
            // If no storage permission is found, permissionState is left as it was.
            if (permissionRequester.isNotEmpty())
                viewModel.permissionState.value = PermissionRequester.PermissionRequestBuilder(
                    *permissionRequester.toTypedArray()
                ).apply {
                    requestCode = 1999
                    silent = true
                    cancelable = true
                }.build()
        }.onFailure { throwable ->
            viewModel.tabState.update {
                it?.copy(
                    isLoading = false,
                    errorMessage = OneShotValue(throwable.message)
                )
            }
            viewModel.showError(throwable)
        }
    }
}
