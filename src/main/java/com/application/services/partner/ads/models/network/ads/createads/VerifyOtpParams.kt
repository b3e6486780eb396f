package com.application.services.partner.ads.models.network.ads.createads

/** The OTP verification request of an ads payment: the campaign's plan, the payment step and the code. */
typealias VerifyOtpParams = AdsVerifyOtpParams

/**
 * The OTP sheet's form of [AdsVerifyOtpParams]: [step] is the payment type code, [code] the OTP
 * typed, and the impression and order ranges under their plural names.
 */
fun VerifyOtpParams(
    product: Int?,
    startDate: String?,
    endDate: String?,
    totalAmount: Float?,
    targetLeads: Int?,
    discountAmount: Float?,
    tabId: String?,
    step: Int?,
    code: CharSequence,
    visitsDelivered: Int? = null,
    impressionsMin: Int? = null,
    impressionsMax: Int? = null,
    ordersMin: Int? = null,
    ordersMax: Int? = null,
    orderRevenueMin: Float? = null,
    orderRevenueMax: Float? = null,
): VerifyOtpParams = AdsVerifyOtpParams(
    product = product,
    startDate = startDate,
    endDate = endDate,
    totalAmount = totalAmount,
    targetLeads = targetLeads,
    discountAmount = discountAmount,
    tabId = tabId,
    paymentTypeCode = step,
    otp = code.toString(),
    visitsDelivered = visitsDelivered,
    impressionMin = impressionsMin,
    impressionMax = impressionsMax,
    orderMin = ordersMin,
    ordersMax = ordersMax,
    orderRevenueMin = orderRevenueMin,
    orderRevenueMax = orderRevenueMax,
)
