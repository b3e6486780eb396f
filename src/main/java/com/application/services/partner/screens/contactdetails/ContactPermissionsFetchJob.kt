package com.application.services.partner.screens.contactdetails

import com.application.services.partner.data.Resource

/**
 * Loads the contact permissions from the repo and publishes them, or the error,
 * on the view model's permissions state.
 */
class ContactPermissionsFetchJob(
    private val viewModel: ContactDetailsViewModel,
    private val contactType: String
) {
    suspend fun run() {
        val result = viewModel.repo.getPermissions()
        result.onSuccess { info ->
            viewModel.contactInfo = info
            // Must run after contactInfo is set, since buildPermissionsData reads the view model
            // state that this success branch has just updated.
            val permissions = viewModel.buildPermissionsData(contactType)
            viewModel.permissionsState.value = Resource.success(permissions)
        }
        // A failed result publishes an error with no data; a success never reaches this branch, so
        // only one state is emitted.
        result.exceptionOrNull()?.let { e ->
            viewModel.permissionsState.value = Resource.error(e.message, null)
        }
    }
}
