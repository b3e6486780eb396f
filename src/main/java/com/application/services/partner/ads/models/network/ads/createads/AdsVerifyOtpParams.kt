/*
 * Gathers the values sent to verify an OTP for an ad order: product, date range, amounts, target
 * leads, tab, payment type and the code.
 */
package com.application.services.partner.ads.models.network.ads.createads

/**
 * Only otp is non-null; the range fields after ordersMax's group default to null and can be left
 * out.
 */
data class AdsVerifyOtpParams(
    val product: Int?,
    val startDate: String?,
    val endDate: String?,
    val totalAmount: Float?,
    val targetLeads: Int?,
    val discountAmount: Float?,
    val tabId: String?,
    val paymentTypeCode: Int?,
    val otp: String,
    val visitsDelivered: Int? = null,
    val impressionMin: Int? = null,
    val impressionMax: Int? = null,
    val orderMin: Int? = null,
    val ordersMax: Int? = null,
    val orderRevenueMin: Float? = null,
    val orderRevenueMax: Float? = null
)
