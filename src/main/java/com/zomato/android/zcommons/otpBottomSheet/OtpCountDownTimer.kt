/*
 * Publishes whole seconds left (e.g. 29500 ms gives 29) to timerLiveData every second, then -1
 * once the countdown ends.
 */
package com.zomato.android.zcommons.otpBottomSheet

import android.os.CountDownTimer

class OtpCountDownTimer(val viewModel: OtpBottomSheetViewModel, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        viewModel.timerLiveData.setValue(-1L)
    }

    override fun onTick(millisUntilFinished: Long) {
        viewModel.timerLiveData.setValue(millisUntilFinished / 1000L)
    }
}
