package com.elsavo.app.v2.popup

/** Sends the OTP of the verify popup again ([HPVerifyOTPVM.requestOtp]). */
suspend fun resendOtpCoroutine(viewModel: HPVerifyOTPVM) = viewModel.requestOtp()
