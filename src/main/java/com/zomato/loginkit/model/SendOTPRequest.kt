/*
 * Parameters for sending an OTP to a phone number; verification type and message uuid are
 * optional.
 */
package com.zomato.loginkit.model

data class SendOTPRequest(
        val phone: String,
        val countryId: Int,
        val packageName: String,
        val verificationType: String? = null,
        val otpMessageUuid: String? = null
    )
