/*
 * Runs one request that starts an email update through the repository of a ZFBAddEntityVM. It
 * reports the request on a LiveData scope: loading first, then success, or error when the call
 * throws or answers with status "failed".
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource

class InitiateEmailCoroutine(
    private val viewModel: ZFBAddEntityVM,
    private val entityId: String,
    private val emailId: String,
    private val isFor2FA: Boolean?
) {

    suspend fun fetch(liveDataScope: LiveDataScope<Resource<Any>>) {
        liveDataScope.emit(Resource.loading())
        viewModel.repository.initiateEmailUpdate(
            entityId,
            emailId,
            isFor2FA
        ).fold(
            onSuccess = {
                if(it.status == "failed"){
                    // A "failed" status is not a thrown failure, so the response itself goes along
                    // as data; thrown failures below carry null.
                    liveDataScope.emit(Resource.error(message = it.message, data = it))
                } else {
                    liveDataScope.emit(Resource.success(it))
                }
            },
            onFailure = {
                liveDataScope.emit(Resource.error(message = it.message, data = null))
            }
        )

    }

}
