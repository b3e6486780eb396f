/*
 * Ties the confirm button's loading spinner to the OTP confirm API call: it spins from start until
 * success or failure.
 */
package com.zomato.android.zcommons.otpBottomSheet

import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

class ConfirmOtpCallback(val sheet: BaseOTPBottomSheet) : ActionContext {
    override fun onSuccess(response: ApiCallActionResponse?) {
        sheet.confirmButton.setLoading(false)
        val activity = (if (sheet.isAdded) sheet else null)?.activity
        // On success, focus and the keyboard are cleared only while the sheet is added to a live
        // activity.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.currentFocus?.clearFocus()
            sheet.hideKeyboard()
        }
    }

    override fun onStarted() {
        sheet.confirmButton.setLoading(true)
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        sheet.confirmButton.setLoading(false)
    }
}
