/*
 * Holds the OTP countdown timer and the live timer value that BaseOTPBottomSheet observes;
 * timerValue is the same object as timerLiveData. The timer is created lazily with timeoutMillis
 * read at first access, falling back to 30, and is cancelled when the view model is cleared.
 */
package com.zomato.android.zcommons.otpBottomSheet

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel

class OtpBottomSheetViewModel : BaseCommonsKitViewModel() {
    val timerLiveData = MutableLiveData<Long>()
    val timerValue: MutableLiveData<Long> = timerLiveData
    val countdownTimer = lazy { OtpCountDownTimer(this, timeoutMillis ?: 30L) }
    var timeoutMillis: Long? = null

    /**
     * The same lazy countdown timer, under the name the OTP callbacks read.
     */
    val lazyTimer: Lazy<OtpCountDownTimer>
        get() = countdownTimer
    override fun onCleared() {
        countdownTimer.value.cancel()
        super.onCleared()
    }
}
