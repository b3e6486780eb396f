package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteMetaData
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteRequest
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteResponse

internal suspend fun LiveDataScope<Resource<SendInviteResponse>>.sendMultiInviteCoroutine(
    viewModel: ManageContactDetailsViewModel,
    fromContact: String,
    businessId: String,
    lastName: String,
    accountHash: String,
) {
    // Loading is shown before the request starts.
    emit(Resource.loading())
    // fromContact goes into the email field and businessId into the mobileNo field of the request.
    // The accountHash is sent inside the meta object.
    val result = viewModel.repo.sendMultiInvite(SendInviteRequest(email = fromContact, mobileNo = businessId, lastName = lastName,
        meta = SendInviteMetaData(accountHash = accountHash)))
    if (result.isSuccess) {
        val inviteResponse = result.getOrThrow()
        emit(Resource.success(inviteResponse))
    }
    // Only the exception message reaches observers, and it may be null.
    result.exceptionOrNull()?.let { emit(Resource.error(it.message, null)) }
}
