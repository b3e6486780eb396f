package com.elsavo.app.v2.popup

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.network.NetworkConstants
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * OTP check of [HPVerifyOTPPopup]: sends the OTP to the phone number the popup was opened for,
 * keeps what the user types and verifies it.
 */
class HPVerifyOTPVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    var phoneNumber: String? = null
    var source: String? = null

    /** The OTP as typed so far. */
    var otp: String? = null

    /** The OTP to verify, posted by the verify CTA once it has six digits. */
    val otpSubmitEvent = SingleLiveEvent<String?>()

    /** True each time an OTP went out: the resend countdown starts again. */
    val timerEvent = SingleLiveEvent<Boolean?>()

    /** The verify CTA's look. */
    val ctaEvent = SingleLiveEvent<CTA?>()

    /** Closes the popup without a verification. */
    val dismissEvent = SingleLiveEvent<Any?>()

    /** Whether a request runs (the popup's progress view). */
    val progressEvent = SingleLiveEvent<Boolean>()

    /** The OTP that was verified; the popup then tells its listener. */
    val verifiedEvent = SingleLiveEvent<String?>()

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    /** Phone number, source and the verify CTA's text from the popup's arguments. */
    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        phoneNumber = bundle?.getString(HPVerifyOTPPopup.PHONE_NUMBER_KEY)
        source = bundle?.getString(HPVerifyOTPPopup.SOURCE_KEY)
        ctaEvent.value = CTA(text = bundle?.getString(HPVerifyOTPPopup.CTA_TEXT_KEY) ?: "Verify")
    }

    fun onOtpChanged(value: String?) {
        otp = value
    }

    /** Sends (or sends again) the OTP to [phoneNumber]. */
    fun sendOtp() {
        viewModelScope.launch { requestOtp() }
    }

    /** The OTP request of [sendOtp], in the caller's coroutine; without a phone number the popup closes. */
    suspend fun requestOtp() {
        val phone = phoneNumber
        if (phone.isNullOrBlank()) {
            dismissEvent.value = null
            return
        }
        progressEvent.value = true
        val (_, error) = repository.rawPost(
            NetworkConstants.Endpoints.SEND_OTP,
            body = hashMapOf<String, Any?>("PhoneNumber" to phone, "Source" to source)
        )
        progressEvent.value = false
        if (error != null) {
            toastEvent.value = HPToastPOJO(text = error.error?.message ?: "Could not send the OTP")
        } else {
            timerEvent.value = true
        }
    }

    /** Verifies [value] for [phoneNumber]; a wrong OTP shows the server's message. */
    fun verifyOtp(value: String?) {
        val phone = phoneNumber ?: return
        if (value.isNullOrBlank()) return
        viewModelScope.launch {
            progressEvent.value = true
            val (_, error) = repository.rawPost(
                NetworkConstants.Endpoints.VERIFY_OTP_URL,
                body = hashMapOf<String, Any?>("PhoneNumber" to phone, "OTP" to value, "Source" to source)
            )
            progressEvent.value = false
            if (error != null) {
                toastEvent.value = HPToastPOJO(text = error.error?.message ?: "Invalid OTP")
            } else {
                verifiedEvent.value = value
            }
        }
    }
}
