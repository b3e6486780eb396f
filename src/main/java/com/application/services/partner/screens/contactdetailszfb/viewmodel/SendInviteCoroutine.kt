/*
 * Sends a full invite (name, surname, phone, email, type, OTP and one metadata value) through the
 * AddUserVM's repository. It reports the outcome in two places: into the caller's LiveDataScope as
 * loading, then the response or the error, and into the view model's inviteUrlEvent as the
 * response message or the error. The scope comes from a liveData builder, so the returned live
 * data ends after one of the two outcomes.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteMetaData
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteRequest
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteResponse

class SendInviteCoroutine constructor(
    private val viewModel: AddUserVM,
    private val inviteMetaValue: String,
    private val inviteName: String,
    private val inviteSurname: String,
    private val invitePhone: String,
    private val inviteType: String,
    private val inviteEmail: String,
    private val inviteOtp: String,
) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<SendInviteResponse>>) {
        scope.emit(Resource.loading())
        val meta = SendInviteMetaData(inviteMetaValue)
        // Unlike AddUserVM.sendInviteText, this request sets no isd value.
        val request = SendInviteRequest(
            name = inviteName,
            surname = inviteSurname,
            phone = invitePhone,
            inviteType = inviteType,
            sendInviteMetaData = meta,
            email = inviteEmail,
            otp = inviteOtp,
        )
        val result = viewModel.contactDetailsRepo.sendInvite(request = request)
        result.onSuccess { response ->
            viewModel.mutableInviteUrlEvent.postValue(Resource.success(response.message))

            scope.emit(Resource.success(response))
        }
        result.onFailure { e ->
            viewModel.mutableInviteUrlEvent.postValue(
                Resource.error(
                    e.message,
                )
            )
            scope.emit(Resource.error(e.message, null))
        }
    }
}
