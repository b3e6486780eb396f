/*
 * Sends an invite from the given phone, isd, email and invite type, emitting loading, then the
 * response or an error into the LiveData scope it extends.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteRequest
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteResponse

internal suspend fun LiveDataScope<Resource<SendInviteResponse>>.sendMultiInviteCoroutine(
    viewModel: ManageContactDetailsViewModel,
    phone: String?,
    isd: String?,
    email: String?,
    inviteType: String?,
) {
    emit(Resource.loading())
    // Every field may be null and is passed as given; omitted SendInviteRequest parameters such as
    // inviteId take their defaults.
    val result = viewModel.repo.sendMultiInvite(SendInviteRequest(phone = phone, isd = isd, email = email, inviteType = inviteType))
    if (result.isSuccess) {
        val inviteResponse = result.getOrThrow()
        emit(Resource.success(inviteResponse))
    }
    result.exceptionOrNull()?.let { emit(Resource.error(it.message, null)) }
}
