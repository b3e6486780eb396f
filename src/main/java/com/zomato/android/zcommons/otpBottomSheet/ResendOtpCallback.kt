/*
 * Ties the resend button's loading state to the resend API call. Success restarts the view model's
 * countdown with the sheet's timeout, and failure cancels it and posts -1 to timerLiveData.
 */
package com.zomato.android.zcommons.otpBottomSheet

import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

class ResendOtpCallback(val sheet: BaseOTPBottomSheet) : ActionContext {

    override fun onSuccess(response: ApiCallActionResponse?) {
        sheet.resendOTPButton.setLoading(false)
        // Seconds to milliseconds, e.g. 30 gives 30000; the fallback is 30 seconds.
        sheet.otpViewModel.timeoutMillis = sheet.timeoutSeconds?.let { (it * 1000).toLong() } ?: 30_000L
        // lazyTimer.value creates the timer on first access, so later successes restart that same
        // instance.
        sheet.otpViewModel.lazyTimer.value.start()
    }

    override fun onStarted() {
        sheet.resendOTPButton.setLoading(true)
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        sheet.resendOTPButton.setLoading(false)
        // postValue, unlike setValue, may be called off the main thread and is applied on a later
        // main-thread pass.
        sheet.otpViewModel.timerLiveData.postValue(-1L)
        sheet.otpViewModel.lazyTimer.value.cancel()
    }
}
