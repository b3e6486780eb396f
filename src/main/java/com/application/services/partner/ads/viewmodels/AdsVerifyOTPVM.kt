package com.application.services.partner.ads.viewmodels

/** The OTP sheet's view model (the payment OTP's timer, send and verify states): AdsTimerViewModel. */
typealias AdsVerifyOTPVM = AdsTimerViewModel
