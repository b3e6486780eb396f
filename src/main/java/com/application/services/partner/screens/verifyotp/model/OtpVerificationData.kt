/*
 * Carries the phone, code, type, title, resend URL and timeout as one Parcelable that fits in a
 * Bundle.
 */
package com.application.services.partner.screens.verifyotp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpVerificationData(
    val phone: String?,
    val code: String?,
    val type: String?,
    val title: String?,
    val resendUrl: String?,
    val timeout: Int
) : Parcelable
