/*
 * Checks an entered OTP against a hash through verifySfaSafeCall on the repository of an
 * SFAViewModel. It emits loading, then success or error, on a LiveData scope.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.repo.verifySfaSafeCall

class VerifySFACoroutine(
    private val viewModel: SFAViewModel,
    private val response: String,
    private val otp: String
) {

    suspend fun fetch(liveDataScope: LiveDataScope<Resource<Any>>) {
        liveDataScope.emit(Resource.loading())
        // The constructor's response value is sent as the hash, and named arguments keep the two
        // strings from being swapped.
        viewModel.repo.verifySfaSafeCall(otp = otp, hash = response).fold(
            onSuccess = {
                if(it.status == "failed"){
                    // A "failed" status becomes an error with no data, the same as a thrown
                    // failure.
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
