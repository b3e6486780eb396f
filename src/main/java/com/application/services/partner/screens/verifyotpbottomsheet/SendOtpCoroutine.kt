/*
 * Sends an OTP through the repository and publishes loading, then success or error, to errorState.
 * On success it restarts the resend countdown and keeps the returned hash as lastOtp for the later
 * verify call.
 */
package com.application.services.partner.screens.verifyotpbottomsheet

import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.PartnerSettings
import kotlinx.coroutines.launch

internal suspend fun OtpViewModel.sendOtpCoroutine(source: String?) {
    errorState.value = Resource.loading()
    // With no action title, a hash of the joined param values and actionType is used instead.
    val finalActionTitle = getActionTitle() ?: AppUtils.generateHash(params.values.joinToString(), actionType)
    val finalOtpReason = getOtpReference() ?: actionType
    val finalExtraParams = this.getExtraParams() ?: params
    // The V2 call also receives the raw params next to the resolved extra params.
    val result = if (isV2Enabled) {
        repo.sendOtpV2(finalActionTitle, finalOtpReason, finalExtraParams, params)
    } else {
        repo.sendOtp(finalActionTitle, finalOtpReason, finalExtraParams)
    }
    result.onSuccess {
        errorState.value = Resource.success(it)
        // A null retryInterval gives a 30-second countdown.
        val seconds = it.retryInterval ?: 30
        // Restart the resend countdown from the interval the server returned
        verificationJob?.cancel()
        verificationJob = viewModelScope.launch { startTimerCoroutine(seconds) }
        lastOtp = it.hash
    }.onFailure {
        errorState.value = Resource.error(it.message)
    }
    // Logged after either outcome, using the resolved values rather than the raw ones.
    AnalyticsEvent("otp_bottomsheet_sent", "source_otp_bottomsheet", PartnerSettings.resId, source, finalActionTitle, finalOtpReason, finalExtraParams.toString()).send()
}
