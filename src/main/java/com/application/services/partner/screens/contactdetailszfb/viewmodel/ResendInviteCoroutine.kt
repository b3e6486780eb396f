/*
 * Re-sends an existing invite identified only by its id, emitting loading, then the response or an
 * error message into the LiveData scope it extends.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteRequest
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteResponse

internal suspend fun LiveDataScope<Resource<SendInviteResponse>>.resendInviteCoroutine(
    viewModel: ManageContactDetailsViewModel,
    inviteId: String
) {
    emit(Resource.loading())
    val result = viewModel.repo.resendInvite(SendInviteRequest(inviteId = inviteId))
    if (result.isSuccess) {
        val inviteResponse = result.getOrThrow()
        emit(Resource.success(inviteResponse))
    }
    // This check runs after the success branch, and only a failed result carries an exception, so
    // just one of the two emits fires.
    result.exceptionOrNull()?.let { emit(Resource.error(it.message, null)) }
}
