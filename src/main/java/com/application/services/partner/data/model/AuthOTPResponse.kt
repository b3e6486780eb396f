/*
 * Holds an OTP reply's message, its uuid, the call-option flag and error text.
 */
package com.application.services.partner.data.model

data class AuthOTPResponse (
    private var message: String? = null,
    private var otpMessageUuid:String? = null,
    private var isCallOptionAllowed:Boolean? = null,
    private var errorDescription:String?=null,
    private var error: String? = null
)
