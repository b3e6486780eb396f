/*
 * Carries the email address used when requesting an OTP.
 */
package com.zomato.loginkit.model

data class OtpData(val email : String)
