package com.zomato.loginkit.callbacks

/**
 * Reports the progress of a login (token migration) request.
 */
interface LoginCallback {
    fun onStart()

    fun onSuccess()

    fun onFailure(error: String?, message: String?)
}
