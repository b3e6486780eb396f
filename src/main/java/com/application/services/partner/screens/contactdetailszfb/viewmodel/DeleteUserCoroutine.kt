/*
 * Deletes a user by id and role. Unlike the emitting helpers, it writes each state straight into
 * the view model's mutableSaveResult, so anything observing that field sees loading, then success
 * or error.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.DeleteUserRequest

internal suspend fun deleteUserCoroutine(
    viewModel: ManageContactDetailsViewModel,
    userId: String,
    role: String,
    index: Int
) {
    viewModel.mutableSaveResult.value = Resource.loading()
    val result = viewModel.repo.deleteUser(DeleteUserRequest(userId = userId, role = role))
    if (result.isSuccess) {
        val deleteAccountResponse = result.getOrThrow()
        viewModel.mutableSaveResult.value = Resource.success(Pair(deleteAccountResponse, index))
    }
    result.exceptionOrNull()?.let {
        viewModel.mutableSaveResult.value = Resource.error(it.message, null)
    }
}
