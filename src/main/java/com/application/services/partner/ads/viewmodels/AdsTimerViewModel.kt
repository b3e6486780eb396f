/*
 * Holds the observable state of an OTP payment flow: one Resource stream for the verification
 * response and one for the OTP budget data, each exposed read-only as a LiveData view of the same
 * object, plus a slot for a countdown timer.
 */
package com.application.services.partner.ads.viewmodels

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.ads.models.network.ads.createads.AdsOTPData
import com.application.services.partner.ads.models.network.ads.createads.OtpVerificationResponse
import com.application.services.partner.ads.repos.AdsRepository
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewmodels.BaseViewModel

class AdsTimerViewModel
constructor(
    val adsRepository: AdsRepository,
) : BaseViewModel() {

    val paymentState = MutableLiveData<Resource<OtpVerificationResponse?>>()
    val paymentStateLiveData: LiveData<Resource<OtpVerificationResponse?>> = paymentState

    val budgetState = MutableLiveData<Resource<AdsOTPData?>>()
    val budgetStateLiveData: LiveData<Resource<AdsOTPData?>> = budgetState

    // Nullable, so no timer exists until one is assigned.
    var timer: CountDownTimer? = null

    /** The ads repository under the name the OTP steps read. */
    val repository: AdsRepository
        get() = adsRepository
}
