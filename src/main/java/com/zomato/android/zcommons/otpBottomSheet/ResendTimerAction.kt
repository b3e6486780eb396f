package com.zomato.android.zcommons.otpBottomSheet

/**
 * Passed as a no-arg callback; a null sheet makes invoke a no-op.
 */
class ResendTimerAction(val sheet: BaseOTPBottomSheet?) : Function0<Unit> {
    override fun invoke() {
        sheet?.let {
            // Only act while the sheet is attached to a live activity
            val activity = (if (it.isAdded) it else null)?.activity
            // Touching the fragment after its activity is finishing or destroyed would fail, so
            // every step waits on this check.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val currentActivity = (if (it.isAdded) it else null)?.activity
                if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                    it.hideKeyboard()
                }
                // Seconds become milliseconds, e.g. 45 gives 45000; with no timeout set the
                // fallback is 30 seconds.
                it.otpViewModel.timeoutMillis = it.timeoutSeconds?.let { seconds -> (seconds * 1000).toLong() } ?: (30L * 1000)
                it.otpViewModel.lazyTimer.value.start()
                it.dismiss()
            }
        }
    }
}
