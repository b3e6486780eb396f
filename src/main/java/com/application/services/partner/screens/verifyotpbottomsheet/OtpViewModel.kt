/*
 * Holds the state and hooks that OtpVerificationBottomSheet drives: the sheet fills actionType,
 * params, source and isV2Enabled from its arguments and then observes the LiveData exposed here.
 * Subclasses must supply requestOtp. They may override the submit, failure and metadata hooks,
 * whose defaults do nothing or return null.
 */
package com.application.services.partner.screens.verifyotpbottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.verifyotpbottomsheet.model.GenericOtpVerificationResponse
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import kotlinx.coroutines.Job

abstract class OtpViewModel(val repo: GenericOtpVerificationRepo) : BaseViewModel() {

    var verificationJob: Job? = null
    var actionType: String? = null
    var params: HashMap<String, Any> = hashMapOf()
    var source: String? = null
    var isV2Enabled: Boolean = false
    var lastOtp: String? = null
    /**
     * The sheet sets this after it adds requestOtp's LiveData and otpResult as mediator sources;
     * since nothing resets it, those sources are added only once per view model.
     */
    var paramsLoaded: Boolean = false

    val loadingState = MutableLiveData<Boolean>()
    val loadingStateView: MutableLiveData<Boolean> = loadingState

    val retryCountdown = MutableLiveData<Int>()
    val retryCountdownView: MutableLiveData<Int> = retryCountdown

    val errorState = MutableLiveData<Resource<GenericOtpVerificationResponse>>()
    val errorStateView: MutableLiveData<Resource<GenericOtpVerificationResponse>> = errorState

    val otpResult = MutableLiveData<Resource<String>>()
    /**
     * Fed by two sources, requestOtp's LiveData and otpResult, and it holds whichever of them
     * emitted last.
     */
    val otpResultMediator = MediatorLiveData<Resource<String>>()

    abstract fun requestOtp(): LiveData<Resource<String>>
    open fun onOtpSubmitted(actionType: String?, otp: String?) {}
    // The sheet's confirm tap (OtpConfirmClickHandler) submits the entered OTP alone.
    open fun onOtpSubmitted(otp: String) {}
    open fun onOtpFailed(errorMessage: String?) {}
    open fun getActionTitle(): String? = null
    open fun getOtpReference(): String? = null
    open fun getExtraParams(): HashMap<String, Any>? = null

    companion object
}
