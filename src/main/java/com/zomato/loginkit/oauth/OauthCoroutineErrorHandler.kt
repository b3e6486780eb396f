/*
 * Reports a coroutine failure by passing its message to submitLogin with the possibly null
 * request. The handler's generic error text is used when the throwable has no message.
 */
package com.zomato.loginkit.oauth

internal class OauthCoroutineErrorHandler(
    private val helper: BaseOauthLoginHandler<*>,
    private val request: LoginActionRequest?,
    private val error: Throwable
) {

    suspend fun handle() {
        val message = error.message ?: helper.getGenericErrorMessage()
        helper.submitLogin(request, message)
    }
}
