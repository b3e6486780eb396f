package com.application.services.partner.ads.models.network.ads.createads

/** The ads OTP verification response: the same envelope as [AdsOtpVerificationResponse]. */
typealias OtpVerificationResponse = AdsOtpVerificationResponse
