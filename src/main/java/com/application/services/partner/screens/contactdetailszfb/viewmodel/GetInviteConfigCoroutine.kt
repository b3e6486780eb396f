/*
 * Loads the invite config for an AddUserVM, writing loading, then success or error into its
 * contactDetails. On success it stores the response as selectedContactDetails before publishing
 * it.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import com.application.services.partner.data.Resource

class GetInviteConfigCoroutine constructor(private val viewModel: AddUserVM) {
    suspend operator fun invoke() {
        viewModel.mutableContactDetails.setValue(Resource.loading())

        val result = viewModel.contactDetailsRepo.getInviteConfig()
        result.onSuccess { response ->
            viewModel.selectedContactDetails = response
            viewModel.mutableContactDetails.setValue(Resource.success(response))
            // This runs after setValue, so updateInviteState reads the value just set.
            viewModel.updateInviteState()
        }
        result.onFailure { e ->
            viewModel.mutableContactDetails.setValue(Resource.error(e.message, null))
            viewModel.updateInviteState()
        }
    }
}
