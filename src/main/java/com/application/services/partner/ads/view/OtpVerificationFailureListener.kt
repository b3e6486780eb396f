/*
 * Handles a failed task by passing a fixed tag, a fixed message and the exception to l0.J.
 */
package com.application.services.partner.ads.view

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.core.splitinstall.l0

class OtpVerificationFailureListener(private val fragment: AdsOtpVerificationFragment) : OnFailureListener {
    override fun onFailure(p1: Exception) { l0.J("AdsOtpVerificationFragment", "Error occured", p1) }
}
