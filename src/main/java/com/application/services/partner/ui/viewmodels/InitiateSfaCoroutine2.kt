/*
 * Reports an SFA initiation as LiveData resources: observers get loading first, then either
 * success with the response or error with the failure message. The repository call takes leadId
 * before smsFlag, which is the reverse of this function's parameter order.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse

suspend fun initiateSfaCoroutine2(
    scope: LiveDataScope<Resource<InitiateSFAResponse>>,
    viewModel: MoreFragmentViewModel,
    id: String
    , smsFlag: Boolean?,
    leadId: String?
) {
    scope.emit(Resource.loading())
    viewModel.contactDetailsRepo.initiateSFA(id, leadId, smsFlag)
        .onSuccess {
            scope.emit(Resource.success(it))
        }
        .onFailure {
            scope.emit(Resource.error(it.message))
        }
}
