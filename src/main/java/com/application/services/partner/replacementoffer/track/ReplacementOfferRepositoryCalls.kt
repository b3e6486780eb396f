package com.application.services.partner.replacementoffer.track

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.GenericPageUIResponse
import com.application.services.partner.replacementoffer.ReplacementOfferRepository

/**
 * Stops the running replacement offer once the OTP is verified: [actionType] is the OTP action
 * type and [token] the verified OTP token (the order OtpViewModel.onOtpSubmitted hands them in);
 * both go out as the OTP headers of the request.
 */
suspend fun ReplacementOfferRepository.submitOtp(actionType: String, token: String): Result<BaseResponse> =
    stopWinBackOffer(otpKey = token, otpActionType = actionType)

/** The tracking page of replacement offers. */
suspend fun ReplacementOfferRepository.fetchTrackingData(): Result<GenericPageUIResponse> =
    getTrackingData()
