package com.application.services.partner.ads.models.network.ads.createads

/**
 * The OTP layout of the OTP meta data is AdsOtpLayoutInfo.
 */
typealias OtpLayoutInfo = AdsOtpLayoutInfo
