/*
 * Holds the email and name supplied when signing up through OTP.
 */
package com.zomato.loginkit.model

data class SignUpWithOtpData(
        val email: String,
        val name: String)
