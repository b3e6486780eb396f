package com.application.services.partner.replacementoffer.config

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.replacementoffer.ReplacementOfferRepository

/**
 * Creates the replacement offer once the OTP is verified. The OTP sheet hands its view model the
 * OTP action type first and the verified OTP token second (OtpViewModel.onOtpSubmitted): [otp] is
 * that first value (the action type), [sessionId] the token, and both go out as the OTP headers of
 * the request; [headers] are the form's selected fields (the body).
 */
suspend fun ReplacementOfferRepository.verifyOtp(
    otp: String,
    sessionId: String,
    headers: HashMap<String, String>
): Result<BaseResponse> =
    createWinBackOffer(otpKey = sessionId, otpActionType = otp, requestMap = headers)
