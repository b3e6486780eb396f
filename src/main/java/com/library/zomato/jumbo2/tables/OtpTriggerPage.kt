package com.library.zomato.jumbo2.tables

/**
 * Page that asked for the OTP login.
 */
enum class OtpTriggerPage
