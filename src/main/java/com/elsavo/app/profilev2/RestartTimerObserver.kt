/*
 * Restarts the resend countdown by launching startResendTimer in the fragment's lifecycle scope
 * and keeping the job in otpJob.
 */
package com.elsavo.app.profilev2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RestartTimerObserver(val fragment: HPValidateOTPFragment) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        // Cancelled first so only one timer job runs at a time.
        fragment.otpJob?.cancel()
        fragment.otpJob = fragment.lifecycleScope.launch {
            fragment.startResendTimer()
        }
    }
}
