package com.zomato.loginkit.callbacks

/**
 * Reports the progress of a logout request.
 */
interface LogoutCallback {
    fun onStart()

    fun onSuccess()

    fun onFailure(errorCode: String?, errorMessage: String?)

    /**
     * A failure as the login handlers report it: the message and the extra info (the error code).
     */
    fun onError(message: String?, extraInfo: String?) {
        onFailure(extraInfo, message)
    }
}
