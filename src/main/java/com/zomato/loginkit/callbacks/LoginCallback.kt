package com.zomato.loginkit.callbacks

/**
 * Reports the progress of a login (token migration) request.
 */
interface LoginCallback {
    fun onStart()

    fun onSuccess()

    fun onFailure(error: String?, message: String?)

    /**
     * The migrated token and the user it belongs to; by default reported as a plain success.
     */
    fun onSuccess(oauthToken: com.zomato.loginkit.model.OauthToken, userId: Int?) {
        onSuccess()
    }

    /**
     * A failure as the login handlers report it: the message and the extra info (the error).
     */
    fun onError(message: String?, extraInfo: String?) {
        onFailure(extraInfo, message)
    }
}
