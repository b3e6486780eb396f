package com.application.services.partner.replacementoffer

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.GenericPageUIResponse

/*
 * The replacement offer calls under the names the config and tracking screens use. The OTP sheet
 * hands its view model the OTP action type first and the verified OTP token second
 * (OtpViewModel.onOtpSubmitted); both go out as the OTP headers of the offer request.
 */

/**
 * Creates the replacement offer once the OTP is verified: [otp] is the OTP action type the sheet
 * passed first, [sessionId] the verified OTP token, [headers] the form's selected fields (the body).
 */
suspend fun ReplacementOfferRepository.verifyOtp(
    otp: String,
    sessionId: String,
    headers: HashMap<String, String>
): Result<BaseResponse> =
    createWinBackOffer(otpKey = sessionId, otpActionType = otp, requestMap = headers)

/**
 * Stops the running replacement offer once the OTP is verified: [actionType] is the OTP action
 * type, [token] the verified OTP token.
 */
suspend fun ReplacementOfferRepository.submitOtp(actionType: String, token: String): Result<BaseResponse> =
    stopWinBackOffer(otpKey = token, otpActionType = actionType)

/** The tracking page of replacement offers. */
suspend fun ReplacementOfferRepository.fetchTrackingData(): Result<GenericPageUIResponse> =
    getTrackingData()
