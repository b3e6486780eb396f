package com.library.zomato.jumbo2.tables

/**
 * State of the OTP button.
 */
enum class OtpButtonState
