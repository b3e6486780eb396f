/*
 * Runs one request that starts a mobile number update through the repository of a ZFBAddEntityVM.
 * It passes the type, dial code, number, OTP, whether to generate an OTP and the 2FA flag. It
 * reports loading, then success or error, on a LiveData scope.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource

class InitiateMobileCoroutine(
    private val viewModel: ZFBAddEntityVM,
    private val type: Int,
    private val entityId: String,
    private val dialCode: String,
    private val shouldGenerateOTP: Boolean,
    private val otp: String,
    private val mobile: String,
    private val isFor2FA: Boolean?
) {

    suspend fun fetch(liveDataScope: LiveDataScope<Resource<Any>>) {
        liveDataScope.emit(Resource.loading())
        // Arguments go to the repository in the constructor's order, and the call's Result is
        // folded into one emission.
        viewModel.repository.initiateMobileUpdate(
            type,
            entityId,
            dialCode,
            shouldGenerateOTP,
            otp,
            mobile,
            isFor2FA
        ).fold(
            onSuccess = {
                if(it.status == "failed"){
                    // A "failed" status keeps the response as data, while a thrown failure gets
                    // null.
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
