package com.zomato.loginkit.callbacks

/**
 * Reports the progress of a logout request.
 */
interface LogoutCallback {
    fun onStart()

    fun onSuccess()

    fun onFailure(errorCode: String?, errorMessage: String?)
}
