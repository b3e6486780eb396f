/*
 * Deletes a contact that has not been verified, emitting a loading state first and then either the
 * repository's response or an error into the LiveData scope it extends.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.screens.contactdetailszfb.data.DeleteUserRequest

internal suspend fun LiveDataScope<Resource<Pair<BaseResponse, Int>>>.deleteUnverifiedUserCoroutine(
    viewModel: ManageContactDetailsViewModel,
    email: String,
    phone: String,
    index: Int
) {
    emit(Resource.loading())
    val result = viewModel.repo.deleteUnverifiedUser(DeleteUserRequest(email = email, phone = phone))
    if (result.isSuccess) {
        val deleteAccountResponse = result.getOrThrow()
        // The caller's index is passed along unchanged so the observer can match the response to
        // its entry.
        emit(Resource.success(Pair(deleteAccountResponse, index)))
    }
    result.exceptionOrNull()?.let { emit(Resource.error(it.message, null)) }
}
