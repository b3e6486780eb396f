/*
 * Asks the repository to initiate SFA for a user and emits loading, then the response or the
 * exception message, into the LiveData scope it extends.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse

internal suspend fun LiveDataScope<Resource<InitiateSFAResponse>>.initiateSFACoroutine(
    viewModel: ManageContactDetailsViewModel,
    userId: String,
    enable: Boolean?,
    phoneNo: String?
) {
    emit(Resource.loading())
    // enable and phoneNo are passed through unchanged, null included.
    val result = viewModel.repo.initiateSFA(userId, phoneNo, enable)
    if (result.isSuccess) {
        val initiateSFAResponse = result.getOrThrow()
        emit(Resource.success(initiateSFAResponse))
    }
    result.exceptionOrNull()?.let { emit(Resource.error(it.message, null)) }
}
