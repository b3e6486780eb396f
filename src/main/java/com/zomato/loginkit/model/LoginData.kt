package com.zomato.loginkit.model

/**
 * The email and the OTP a user enters to log in by mail.
 */
data class LoginData(val email: String, val otp: String)
