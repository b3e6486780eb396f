package com.library.zomato.jumbo2.tables

/**
 * Format of the OTP button.
 */
enum class OtpButtonFormat
