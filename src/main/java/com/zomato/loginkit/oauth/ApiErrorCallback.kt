package com.zomato.loginkit.oauth

/**
 * Gives the message of a failed login API call.
 */
interface ApiErrorCallback {
    fun getErrorMessage(): String
}
