package com.zomato.loginkit.callbacks

/**
 * Result of a login step that returns no data.
 */
interface LoginCallbacks {
    fun onSuccess()

    fun onFailure(message: String?, errorCode: String?)
}
