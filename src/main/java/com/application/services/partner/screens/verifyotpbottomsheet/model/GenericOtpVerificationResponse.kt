package com.application.services.partner.screens.verifyotpbottomsheet.model

/** Answer of the generic OTP calls: [GenericOTPVerificationResponse]. */
typealias GenericOtpVerificationResponse = GenericOTPVerificationResponse
