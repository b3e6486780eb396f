/*
 * Holds the phone number and OTP from the fragment arguments and posts them with a new password to
 * the change-password endpoint. readArguments must run first. loadingLiveData brackets the
 * request, a failure goes to errorEvent, and success emits the phone number and password once
 * through credentialsEvent.
 */
package com.elsavo.app.v2.login

import android.app.Application
import android.os.Bundle
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.zomato.commons.common.SingleLiveEvent
import androidx.lifecycle.viewModelScope
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class OtpViewModel(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    var phoneNumber: String? = null
    var otp: String? = null

    val credentialsEvent = SingleLiveEvent<Pair<String, String>>()


    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    /**
     * Sets [newPassword] for the phone number with the verified OTP; on success the phone number
     * and the new password go out through [credentialsEvent], so the user can be logged in.
     */
    fun updatePassword(newPassword: String) {
        // Without a phone number the call returns silently, while a null otp is still sent.
        val phone = phoneNumber ?: return
        viewModelScope.launch {
            loadingLiveData.value = true
            // Only the error half of the result is used, and the new password fills both
            // NewPassword and ConfirmedPassword.
            val (_, error) = repository.rawPost(
                NetworkConstants.Endpoints.CHANGE_PASSWORD,
                body = hashMapOf<String, Any?>(
                    "PhoneNumber" to phone, "OTP" to otp,
                    "NewPassword" to newPassword, "ConfirmedPassword" to newPassword
                )
            )
            loadingLiveData.value = false
            if (error != null) {
                errorEvent.value = error
            } else {
                credentialsEvent.value = Pair(phone, newPassword)
            }
        }
    }

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        // These keys match the bundle that ShowResetPasswordAction builds.
        phoneNumber = bundle?.getString("PhoneNumber")
        otp = bundle?.getString("OTP")
    }
}
