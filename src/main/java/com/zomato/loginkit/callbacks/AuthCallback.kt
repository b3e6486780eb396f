package com.zomato.loginkit.callbacks

/**
 * Reports an account create or verify request.
 */
interface AuthCallback {
    fun onStart()

    fun onError(message: String, extraInfo: String)
}
