/*
 * Drives OTP verification. It holds the session and contact values set by the fragment, calls the
 * repo to verify or resend, and publishes the results plus a one-second resend countdown through
 * LiveData. A successful resend restarts the countdown with resendTimerSeconds, and only one
 * countdown job runs at a time.
 */
package com.application.services.partner.screens.verifyotp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.verifyotp.model.OtpVerificationResponse
import com.application.services.partner.screens.verifyotp.network.OtpVerificationRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OtpVerificationViewModel(private val repo: OtpVerificationRepo) : BaseViewModel() {

    private val mutableTimerSeconds = MutableLiveData<Int>()
    val timerSeconds: LiveData<Int> = mutableTimerSeconds
    private val mutableVerifyResult = MutableLiveData<Resource<OtpVerificationResponse>>()
    val verifyResult: LiveData<Resource<OtpVerificationResponse>> = mutableVerifyResult
    private val mutableResendLoading = MutableLiveData<Boolean>()
    val resendLoading: LiveData<Boolean> = mutableResendLoading
    private val mutableResendResult = MutableLiveData<Resource<Any?>>()
    val resendResult: LiveData<Resource<Any?>> = mutableResendResult

    /**
     * Holds the running countdown so startTimer can cancel it before launching another.
     */
    private var timerJob: Job? = null
    var sessionId: String? = null
    var resendTimerSeconds: Int = 0
    var apiParams: Map<String, String> = emptyMap()
    var contactValue: String? = null
    var contactType: String? = null


    fun verifyOtp(otp: String) {
        viewModelScope.launch {
            mutableVerifyResult.value = Resource.loading()
            repo.verifyOtp(sessionId.orEmpty(), otp, apiParams)
                .onSuccess {
                    // Only the statuses "success" and "failure" update the result; any other
                    // status leaves it at loading.
                    when (it.status) {
                        "success" -> {
                            mutableVerifyResult.value = Resource.success(it)
                        }

                        "failure" -> {
                            mutableVerifyResult.value =
                                Resource.error(AppContextHolder.mContext.getString(R.string.invalid_otp_response))
                        }
                    }
                }
                .onFailure { mutableVerifyResult.value = Resource.error(it.message) }

        }
    }

    fun resendOtp() {
        viewModelScope.launch {
            // Loading is posted before the call; the fragment ignores it and reacts only to
            // success or error.
            mutableResendResult.value = Resource.loading()
            repo.resendOtp(sessionId.orEmpty(), contactValue.orEmpty(), contactType.orEmpty())
                .onSuccess {
                    mutableResendResult.value = Resource.success(it)
                    // Reuses the timeout the fragment stored from its arguments, so each resend
                    // waits as long as the first one.
                    val timeout = resendTimerSeconds
                    startTimer(timeout)
                }
                .onFailure {
                    mutableResendResult.value = Resource.error(it.message)
                }
        }
    }

    /**
     * Sets resendLoading to true, then posts the remaining seconds once per second. For secs 3 it
     * posts 3, 2 and 1, then clears resendLoading, so zero is never posted. For secs 0 or below it
     * clears resendLoading at once.
     */
    fun startTimer(secs: Int) {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            mutableResendLoading.value = true
            var remain = secs
            while (remain > 0) {
                mutableTimerSeconds.value = remain
                delay(1000)
                remain--
            }
            mutableResendLoading.value = false
        }
    }

    companion object
}
