package com.application.services.partner.epicentre

import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.permissions.PermissionUtils

internal class GetBottomTabConfigContinuation(private val viewModel: EpicentreViewModel) {

    suspend fun run() {
        // it?.copy leaves a null state null, so loading is only shown once a tab state exists.
        viewModel.tabState.value = viewModel.tabState.value?.copy(isLoading = true)
        viewModel.showNoContent(null)
        val themeKey = PartnerSettings.getUserViewMode()
        val response = viewModel.tabConfigRepo.getTabConfig(themeKey)

        response.onSuccess { result ->
            viewModel.applyTabConfig(result.tabConfig)
            viewModel.updateToolbar(result.headerData)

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
            viewModel.tabState.value = viewModel.tabState.value?.copy(
                isLoading = false,
                // A failure without a message carries no toast text.
                errorMessage = throwable.message?.let { OneShotValue(it) }
            )
            viewModel.showError(throwable)
        }
    }
}
