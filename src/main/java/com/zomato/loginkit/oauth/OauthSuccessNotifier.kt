/*
 * Reports a finished logout. The request is cast to LogoutAction, so any other subtype throws
 * ClassCastException.
 */
package com.zomato.loginkit.oauth

internal class OauthSuccessNotifier(private val request: LoginActionRequest) : Function0<Unit> {

    override fun invoke() {
        (request as LoginActionRequest.LogoutAction).logoutUserCallback.onSuccess()
    }
}
