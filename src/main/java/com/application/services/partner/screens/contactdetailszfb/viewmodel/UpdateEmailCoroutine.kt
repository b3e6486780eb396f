/*
 * Confirms an email update by sending the earlier response string and the entered OTP through the
 * repository of a ZFBAddEntityVM. It emits loading, then success or error, on a LiveData scope.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource

class UpdateEmailCoroutine(
    private val viewModel: ZFBAddEntityVM,
    private val response: String,
    private val otp: String
) {

    suspend fun fetch(liveDataScope: LiveDataScope<Resource<Any>>) {
        liveDataScope.emit(Resource.loading())
        viewModel.repository.updateEmail(response, otp).fold(
            onSuccess = {
                if(it.status == "failed"){
                    // Here a "failed" status yields an error with null data, unlike the initiate
                    // coroutines, which pass the response along.
                    liveDataScope.emit(Resource.error(message = it.message, data = null))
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
